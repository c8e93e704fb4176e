package app.setup;

import android.os.Bundle;

import androidx.appcompat.app.n0_2;
import androidx.paging.l0_2;
import androidx.paging.l4_2;

import app.session2.SessionState;
import callback.ResultCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Toaster;
import com.elvalio.http.HttpVersion;
import com.elvalio.http.ParseException;
import com.elvalio.http.ProtocolVersion;
import com.elvalio.http.c_2;
import com.elvalio.http.k_2;
import com.elvalio.http.message.HeaderGroup;
import com.elvalio.http.p_2;
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import connection.ConnectionControl;
import util.StringUtil;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import q3.g_2;

import timber.log.Timber;

import ug.e_2;
import ug.h_2;
import ug.i_2;

public final class DialerSetupManager implements l0_2, ConnectionControl, com.elvalio.http.a, g_2, ResultCallback {
    public static DialerSetupManager instance = null;

    public static FirebaseAnalytics analytics;
    public static DialerSetupManager sharedInstance;

    public static DialerSetupManager getInstance() {
        synchronized (DialerSetupManager.class) {
            if (instance == null) {
                instance = new DialerSetupManager();
            }
        }
        return instance;
    }

    public static void logSignUp(SessionState sessionState) {
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("method", sessionState.name);
            bundle.putBoolean("success", sessionState.active);

            HashMap values = sessionState.values;
            Set keySet = values.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                bundle.putString(str, (String) values.get(str));
            }
            firebaseAnalytics.a_3.zza("sign_up", bundle);
        }
    }

    @Override
    public final boolean isReady() {
        return PreferenceDataManager.quickGet("prepare_dialer_activity_done", false);
    }

    @Override
    public final void setActive(boolean active) {
        PreferenceDataManager.quickPut("SHOW_NOTIFICATION", active);
    }

    @Override
    public final void f(l4_2 value) {
    }

    @Override
    public final void start() {
        PreferenceDataManager.skipNidRegistration(true);
    }

    @Override
    public final void stop() {
        PreferenceDataManager.quickPut("prepare_dialer_activity_done", true);
    }

    @Override
    public final void c(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    public boolean isKeepAlive(e_2 response, wg.a context) {
        i_2 tokens;
        if (response.r().getStatusCode() == 204) {
            p_2 contentLength = response.h("Content-Length");
            if (contentLength != null) {
                try {
                    if (Integer.parseInt(contentLength.getValue()) > 0) {
                        return false;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            if (response.h("Transfer-Encoding") != null) {
                return false;
            }
        }
        k_2 request = (k_2) context.getAttribute("http.request");
        if (request != null) {
            try {
                tokens = new i_2(((n0_2) request).l("Connection"));
                while (tokens.hasNext()) {
                    if ("Close".equalsIgnoreCase(tokens.nextToken())) {
                        return false;
                    }
                }
            } catch (ParseException ignored) {
                return false;
            }
        }
        ProtocolVersion protocolVersion = response.r().getProtocolVersion();
        p_2 transferEncoding = response.h("Transfer-Encoding");
        if (transferEncoding != null) {
            if (!"chunked".equalsIgnoreCase(transferEncoding.getValue())) {
                return false;
            }
        } else if (request == null || !request.getRequestLine().getMethod().equalsIgnoreCase("HEAD")) {
            int statusCode = response.r().getStatusCode();
            if (statusCode >= 200 && statusCode != 204 && statusCode != 304 && statusCode != 205) {
                c_2[] headers = ((HeaderGroup) response.a_3).getHeaders("Content-Length");
                if (headers.length != 1) {
                    return false;
                }
                p_2 header = headers[0];
                try {
                    if (Integer.parseInt(header.getValue()) < 0) {
                        return false;
                    }
                } catch (NumberFormatException ignored) {
                    return false;
                }
            }
        }
        h_2 connectionHeaders = (h_2) response.l("Connection");

        if (!connectionHeaders.hasNext()) {
            connectionHeaders = (h_2) response.l("Proxy-Connection");
        }
        if (connectionHeaders.hasNext()) {
            boolean keepAlive = false;
            try {
                tokens = new i_2(connectionHeaders);
                while (tokens.hasNext()) {
                    String token = tokens.nextToken();
                    if ("Close".equalsIgnoreCase(token)) {
                        return false;
                    }
                    if ("Keep-Alive".equalsIgnoreCase(token)) {
                        keepAlive = true;
                    }
                }
            } catch (ParseException ignored) {
                return false;
            }
            if (keepAlive) {
                return true;
            }
        }
        return !protocolVersion.lessEquals(HttpVersion.HTTP_1_0);
    }

    public int wrapPayload(int iDataOffset, int iDataLength, byte[] pData) {
        int end = iDataOffset + iDataLength;
        if (pData.length > end + 27) {
            // shift everything after the 20-byte reference id by 7 bytes to make room for the header
            for (int i = end - 1; i >= iDataOffset + 20; i--) {
                pData[i + 7] = pData[i];
            }
            byte[] refId = new byte[20];
            int src = iDataOffset + 19;
            int dst = 19;
            while (src >= iDataOffset) {
                refId[dst] = pData[src];
                src--;
                dst--;
            }

            pData[iDataOffset] = 32;
            pData[iDataOffset + 1] = 68;
            FrameBuilder.writeShort(iDataOffset + 2, iDataLength + 7, pData);
            System.arraycopy(refId, 0, pData, iDataOffset + 4, 20);
            pData[iDataOffset + 24] = 1;
            pData[iDataOffset + 25] = (byte) (iDataLength - 17);
            pData[iDataOffset + 26] = 2;
            return iDataOffset + 27 + iDataLength - 20;
        }
        return iDataLength;
    }

    public static int compactBuffer(int iDataOffset, int iDataLength, byte[] pData) {
        int i = iDataOffset;
        while (i < iDataOffset + 20) {
            pData[i] = pData[i + 4];
            i++;
        }
        for (; i < iDataOffset + iDataLength - 1; i++) {
            pData[i] = pData[i + 7];
        }
        return iDataLength - 7;
    }

    @Override
    public void onFailed(String response) {
        Toaster.err(response);
    }

    @Override
    public void onSuccess(String response) {
        if (response.contains("errorCode=0")) {
            String balance = response.substring(24, response.lastIndexOf("<br/>"));
            PreferenceDataManager.setBalance(balance);
            Timber.d(StringUtil.concat("final balance", balance));
        }
    }
}
