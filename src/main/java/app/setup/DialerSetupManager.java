/*
 * Keeps one process-wide instance whose ConnectionControl methods only read or write stored
 * preference flags, and whose ResultCallback stores a balance parsed from a successful response.
 * Static helpers send a sign_up event to Firebase Analytics once the analytics field is set. They
 * also rebuild a byte frame in place: wrapPayload inserts a header around the frame's leading
 * 20-byte reference id, growing it by 7 bytes, and compactBuffer shrinks it back.
 */
package app.setup;

import android.os.Bundle;

import app.session2.SessionState;
import callback.ResultCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import connection.ConnectionControl;
import util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import timber.log.Timber;

public final class DialerSetupManager implements ConnectionControl, ResultCallback {
    public static DialerSetupManager instance = null;

    public static FirebaseAnalytics analytics;
    public static DialerSetupManager sharedInstance;

    /**
     * The class lock makes concurrent first calls build a single instance.
     */
    public static DialerSetupManager getInstance() {
        synchronized (DialerSetupManager.class) {
            if (instance == null) {
                instance = new DialerSetupManager();
            }
        }
        return instance;
    }

    /**
     * Skipped while analytics is null; each key and value in sessionState.values is cast to
     * String.
     */
    public static void logSignUp(SessionState sessionState) {
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("method", sessionState.name);
            bundle.putBoolean("success", sessionState.enabled);

            HashMap values = sessionState.values;
            Set keySet = values.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                bundle.putString(str, (String) values.get(str));
            }
            firebaseAnalytics.logEvent("sign_up", bundle);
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
    public final void start() {
        PreferenceDataManager.skipNidRegistration(true);
    }

    @Override
    public final void stop() {
        // Marks setup done, which is the flag isReady reads back.
        PreferenceDataManager.quickPut("prepare_dialer_activity_done", true);
    }

    /**
     * Example with offset 0 and length 30: the array must exceed 57 bytes, bytes 20-29 move up to
     * 27-36, the short at 2 becomes 37, byte 25 becomes 13, and 37 is returned; a smaller array
     * stays unchanged and 30 is returned.
     */
    public int wrapPayload(int iDataOffset, int iDataLength, byte[] pData) {
        int end = iDataOffset + iDataLength;
        if (pData.length > end + 27) {
            // shift everything after the 20-byte reference id by 7 bytes to make room for the header
            for (int i = end - 1; i >= iDataOffset + 20; i--) {
                pData[i + 7] = pData[i];
            }
            // The id is saved before the header writes overwrite offset through offset+26; the
            // shift above runs top-down so each byte moves before it is overwritten.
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
            return 27 + iDataLength - 20;
        }
        return iDataLength;
    }

    /**
     * Moves bytes offset+4..offset+23 down to offset, then moves bytes from offset+27 down by 7,
     * returning length minus 7; reads reach index offset+length+5.
     */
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
        // The balance runs from character 24 to the last <br/>; without that tag substring throws.
        if (response.contains("errorCode=0")) {
            String balance = response.substring(24, response.lastIndexOf("<br/>"));
            PreferenceDataManager.setBalance(balance);
            Timber.d(StringUtil.concat("final balance", balance));
        }
    }
}
