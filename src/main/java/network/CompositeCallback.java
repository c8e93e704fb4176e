/*
 * A single class implements many unrelated callback interfaces, and each method casts the one
 * target field to the type it needs, so an instance works only for the methods that match what its
 * constructor stored. The int constructor picks the target: 8 gives the four-entry log-gain
 * history used by computeLocation, 12 a soft reference to a three-slot string array, 7 null, and
 * any other value a Hashtable for putValue. The methods cover a SIP local-IP refresh, URL lookups
 * through GrsCapability, two-gain codebook quantisation, plain socket connects, activity
 * recognition, proxy error reporting, Cache-Control parsing and a cache-miss request.
 */
package network;

import activity.ActivityState;

import androidx.emoji2.text.n_2;

import app.callbacks.ErrorCallback;
import app.callbacks.ResponseErrorCallback;

import checks.Args;

import app.codec2.CodecTables;

import com.google.android.material.textfield.h_2;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.callback.ARCallback;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;
import com.koushikdutta.async.a0_2;
import com.koushikdutta.async.d0_2;
import com.koushikdutta.async.http.cache.l_2;
import com.elvalio.http.conn.ConnectTimeoutException;
import com.elvalio.http.conn.HttpInetSocketAddress;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.ConnectivityChecker$NetworkType;
import com.elvalio.itelmobiledialer.signalling.LocalIpUpdater;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SignalingEvent;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import conn.SocketConnector;

import credential.manager.KeyComponent;

import app.dialer.task.RegistrationInfoProvider;

import freemarker.ext.beans.m_2;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Hashtable;

import log.Logger;

import params.HttpParams;

import proxy.ProxyRequest;

import router.ActivityRouter;

import app.startup.AppSpecificChecks;

import timber.log.Timber;

import app.session2.ContactPageFragment;

import app.util6.MiscUtils;

import wrapper.TypedHolder;

public final class CompositeCallback implements UploadProgressRunnable,
        ARCallback, KeyComponent, a0_2,
        ErrorCallback, com.koushikdutta.async.http.cache.a, SocketConnector, LocalIpUpdater {

    /**
     * This is the shared state for every method. Its runtime type must match the method called, or
     * the cast throws ClassCastException.
     */
    public Object target;

    public CompositeCallback() {
        target = null;
    }

    public CompositeCallback(int i) {
        switch (i) {
            case 7:
                target = null;
                return;
            case 8:
                // Starting history for the gain prediction in computeLocation; each call shifts it
                // and pushes a new log gain at the front.
                target = new float[]{-14.0f, -14.0f, -14.0f, -14.0f};
                return;
            case 12:
                target = new SoftReference(new String[3]);
                return;
            default:
                target = new Hashtable<>();
                return;
        }
    }

    /**
     * Stores any object as the target; the caller must pick one whose type fits the methods it
     * will call.
     */
    public CompositeCallback(Object obj) {
        target = obj;
    }

    @Override
    public final void updateLocalIp2() {
        // Requires a SIPProvider target whose local IP is replaced before the session and socket
        // are reset.
        SIPProvider sipProvider = (SIPProvider) this.target;
        ((RegistrationInfoProvider) SIPProvider.registration.provider).getClass();
        DialerService.DialerVariant dialerVariant = AppSpecificChecks.dialerVariant;
        sipProvider.localIp = new ByteArray(MiscUtils.getCallPrefix());
        ((SIPProvider) this.target).resetSession();
        if (SIPProvider.getConfig().isSwitchIpIntAndPortInvalid()) {
            ((SIPProvider) this.target).resetSwitchAddress();
        }
        Timber.e("updateLocalIp(): restartSignalingSocket(1) ", new Object[0]);
        ((SIPProvider) this.target).restartSignalingSocket(1);
        ((SIPProvider) this.target).restartMode = 1;
        // A registered client sends a fresh REGISTER; otherwise the provider's event handling is
        // told that the IP changed.
        if (((SIPProvider) this.target).isRegistered()) {
            ((SIPProvider) this.target).sendRegister();
        } else {
            ((SIPProvider) this.target).handleEvent(SignalingEvent.IP_CHANGED);
        }
        if (SIPProvider.networkType == ConnectivityChecker$NetworkType.DU_FREE) {
            n_2 n_2Var = new n_2(2);
            new Thread(n_2Var).start();
        }
    }

    @Override
    public final String getCredentialUrl() {
        // Builds the credentials URL from the base that GrsCapability returns for service
        // com.huawei.tsms under key ROOT.
        return ((GrsCapability) this.target).synGetGrsUrl("com.huawei.tsms", "ROOT") + "/tsms/v2/credentials";
    }

    // Searches the two gain codebooks around the predicted entries and returns the packed index of the closest pair.
    public final int computeLocation(int delta, float[] array, float[] array2, float[] array3) {
        int[] indices = new int[2];
        float[] coefficients = new float[2];
        // Energy starts at 0.01 so that a silent subframe never reaches log10 of zero.
        float energy = 0.01f;
        // The subframe length is fixed at 40, so array must hold at least 40 samples.
        for (int i = 0; i < 40; i++) {
            float sample = array[i];
            energy += sample * sample;
        }
        // Mean energy in dB is subtracted from 36. For example, a total energy of 40 gives a mean
        // of 1 and a log of 0, leaving 36 dB before prediction.
        float gainDb = 36.0f - ((float) Math.log10(energy / 40)) * 10.0f;
        // Adds the weighted past log gains held in target, which must be a float[] with at least
        // four entries.
        for (int i = 0; i < 4; i++) {
            gainDb += CodecTables.weights[i] * ((float[]) this.target)[i];
        }
        // Converts dB back to linear, so 36 dB gives 10^1.8, about 63.1.
        float gain = (float) Math.pow(10.0f, gainDb / 20.0f);
        // array2 holds the five coefficients of the quadratic error used in the search below.
        // Solving its two zero-derivative equations gives the unconstrained best first and second
        // gains. A zero determinant yields infinite or NaN values.
        float denominator = -1.0f / ((array2[0] * 4.0f * array2[2]) - (array2[4] * array2[4]));
        float delta2 = ((2.0f * array2[2] * array2[1]) - (array2[3] * array2[4])) * denominator;
        coefficients[0] = delta2;
        float second = ((2.0f * array2[0] * array2[3]) - (array2[1] * array2[4])) * denominator;
        coefficients[1] = second;
        // With delta 1 the first gain is capped at 0.94; second is still the value computed from
        // the uncapped first gain.
        if (delta == 1 && delta2 > 0.94f) {
            coefficients[0] = 0.94f;
        }
        // The two projections set where each table walk below stops, and so which windows of
        // candidates get searched.
        float importance = (second - ((CodecTables.scaleParams[0][0] * coefficients[0]) + CodecTables.scaleParams[1][1]) * gain) * -0.032623f;
        float gainTarget = ((coefficients[0] * CodecTables.scaleParams[0][0] - CodecTables.scaleParams[0][1]) * CodecTables.scaleParams[1][0] * gain - CodecTables.scaleParams[0][0] * second) * -0.032623f;
        float[] thresholds = CodecTables.thresholds;
        float[] gains = CodecTables.gains;
        // Each walk advances while the projection stays past the gain-scaled table entry, with the
        // comparison direction following gain's sign. The stops cap at 4 and 8, so pairsA needs at
        // least 8 rows and pairsB at least 16.
        if (gain > 0.0f) {
            indices[0] = 0;
            while (indices[0] < 4 && gainTarget > gains[indices[0]] * gain) {
                indices[0] = indices[0] + 1;
            }
            indices[1] = 0;
            while (indices[1] < 8 && importance > thresholds[indices[1]] * gain) {
                indices[1] = indices[1] + 1;
            }
        } else {
            indices[0] = 0;
            while (indices[0] < 4 && gainTarget < gains[indices[0]] * gain) {
                indices[0] = indices[0] + 1;
            }
            indices[1] = 0;
            while (indices[1] < 8 && importance < thresholds[indices[1]] * gain) {
                indices[1] = indices[1] + 1;
            }
        }
        float[][] pairsB = CodecTables.coefficientPairsB;
        float[][] pairsA = CodecTables.coefficientPairsA;
        // The search starts from a huge score so that the first candidate scored replaces it. If
        // delta is 1 and every candidate is skipped, both indices stay 0.
        float optimum = 1.0E38f;
        int index = 0;
        int index2 = 0;
        if (delta == 1) {
            // Scores every pair in the 4 by 8 window with the quadratic error. With delta 1, pairs
            // whose combined first gain is 0.9999 or more are excluded.
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 8; j++) {
                    float first = (pairsB[indices[1] + j][0] + pairsA[indices[0] + i][0]);
                    if (first < 0.9999f) {
                        float scaled = (pairsB[indices[1] + j][1] + pairsA[indices[0] + i][1]) * gain;
                        float score = (((first * first * array2[0]) + (array2[1] * first) + (scaled * scaled * array2[2]) + (array2[3] * scaled) + (first * scaled * array2[4])));
                        if (score < optimum) {
                            optimum = score;
                            index2 = indices[0] + i;
                            index = indices[1] + j;
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 8; j++) {
                    float first = (pairsB[indices[1] + j][0] + pairsA[indices[0] + i][0]);
                    float scaled = (pairsB[indices[1] + j][1] + pairsA[indices[0] + i][1]) * gain;
                    float score = (first * first * array2[0]) + (array2[1] * first) + (scaled * scaled * array2[2]) + (array2[3] * scaled) + (first * scaled * array2[4]);
                    if (score < optimum) {
                        optimum = score;
                        index2 = indices[0] + i;
                        index = indices[1] + j;
                    }
                }
            }
        }
        // Returns through array3 the chosen first gain and the second gain scaled by the predicted
        // gain.
        array3[0] = pairsA[index2][0] + pairsB[index][0];
        array3[1] = (pairsA[index2][1] + pairsB[index][1]) * gain;
        // Shifts the history one place, dropping the oldest entry, then stores the new unscaled
        // codebook gain in dB at the front. A combined gain of 1 stores 0.
        System.arraycopy((float[]) this.target, 0, (float[]) this.target, 1, 3);
        ((float[]) this.target)[0] = (float) Math.log10(pairsA[index2][1] + pairsB[index][1]) * 20.0f;
        // Packs the two shuffled indices as A*16 plus B, so the mapped B values must stay below 16
        // for the two fields not to overlap.
        return (CodecTables.shuffleOrderA[index2] * 16) + CodecTables.shuffleOrderB[index];
    }

    @Override
    public final String getComponentUrl() {
        // Unlike getCredentialUrl, the appended path has no leading slash, so the CDN base must
        // end with one.
        return ((GrsCapability) this.target).synGetGrsUrl("com.huawei.tsms", "CDN") + "tsms/ucscomponent/ucscomponent.jws";
    }

    @Override
    public final String getAnalyticsUrl() {
        return ((GrsCapability) this.target).synGetGrsUrl("com.huawei.cloud.hianalytics.v2", "ROOT");
    }

    @Override
    public final Socket createSocket() {
        return new Socket();
    }

    @Override
    public final Socket connectSocket(Socket socket, HttpInetSocketAddress httpInetSocketAddress, InetSocketAddress inetSocketAddress, HttpParams httpParams) throws IOException {
        // A null parameter set fails here, before any socket is created or bound.
        Args.notNull(httpParams, "HTTP parameters");
        // A null socket means the caller wants a fresh, unconnected one.
        if (socket == null) {
            socket = new Socket();
        }
        if (inetSocketAddress != null) {
            // The reuse-address option must be set before bind to take effect, and binding happens
            // only when a local address is given.
            socket.setReuseAddress(httpParams.getBooleanParameter("http.socket.reuseaddr", false));
            try {
                socket.bind(inetSocketAddress);
            } catch (IOException e) {
                // The socket is closed on failure because the caller never receives it.
                socket.close();
                throw e;
            }
        }
        // Both timeouts default to 0, which Socket treats as waiting without limit.
        int intParameter = httpParams.getIntParameter("http.connection.timeout", 0);
        int intParameter2 = httpParams.getIntParameter("http.socket.timeout", 0);
        try {
            // The read timeout is set before connecting, while the connect timeout covers only the
            // connection attempt.
            socket.setSoTimeout(intParameter2);
            socket.connect(httpInetSocketAddress, intParameter);
            return socket;
        } catch (SocketTimeoutException e) {
            socket.close();
            // A timeout is rethrown as ConnectTimeoutException naming the target address, after
            // the socket is closed.
            throw new ConnectTimeoutException("Connect to " + httpInetSocketAddress + " timed out");
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    @Override
    public final boolean isSecure(Socket socket) {
        // Only plain sockets are made, so every socket reports as not secure.
        return false;
    }

    @Override
    public final void onActivityRecognition(ActivityRecognitionResult result) {
        Logger.e("SDMSupportManager", "onActivityRecognition");
        // A missing or empty result leaves the stored activity type unchanged.
        if (result == null || result.getProbableActivities() == null || result.getProbableActivities().size() <= 0) {
            return;
        }
        DetectedActivity detectedActivity = result.getProbableActivities().get(0);
        if (detectedActivity != null) {
            ((ActivityState) this.target).activityType = detectedActivity.getType();
        }
        // When the first type is 2 and a second candidate exists, the second candidate's type
        // replaces it, so types [2, 7] store 7.
        if (((ActivityState) this.target).activityType != 2 || result.getProbableActivities().size() <= 1) {
            return;
        }
        DetectedActivity detectedActivity2 = result.getProbableActivities().get(1);
        if (detectedActivity2 != null) {
            ((ActivityState) this.target).activityType = detectedActivity2.getType();
        }
    }

    @Override
    public final void onError(Exception exc) {
        Exception exc2;
        // Target is a TypedHolder of socket and ProxyRequest. A null error on a closed socket
        // becomes an IOException so the callback learns why the proxy connect failed; otherwise
        // the given error, possibly null, is passed on.
        if (!((com.koushikdutta.async.n_2) ((TypedHolder) this.target).first).isOpen() && exc == null) {
            exc2 = new IOException("socket closed before proxy connect response");
        } else {
            exc2 = exc;
        }
        ((ResponseErrorCallback) ((ProxyRequest) ((TypedHolder) this.target).second).callback).onResponse(exc2, (com.koushikdutta.async.n_2) ((TypedHolder) this.target).first);
    }

    /**
     * Decodes the bytes with the platform default charset and passes the resulting string to add
     * on target's b.
     */
    @Override
    public final void v(Object obj) {
        ((d0_2) this.target).b.add(new String((byte[]) obj));
    }

    /**
     * Handles one Cache-Control directive and its value, matching names case-insensitively. The
     * four flag directives set booleans, the two max-age forms are parsed as seconds, and unknown
     * names are ignored.
     */
    @Override
    public final void b(String str, String str2) {
        if (str.equalsIgnoreCase("no-cache")) {
            ((l_2) this.target).h = true;
        } else if (str.equalsIgnoreCase("no-store")) {
            ((l_2) this.target).i = true;
        } else if (str.equalsIgnoreCase("max-age")) {
            ((l_2) this.target).j = ActivityRouter.parseSeconds(str2);
        } else if (str.equalsIgnoreCase("s-maxage")) {
            ((l_2) this.target).k = ActivityRouter.parseSeconds(str2);
        } else if (str.equalsIgnoreCase("public")) {
            ((l_2) this.target).l = true;
        } else if (str.equalsIgnoreCase("must-revalidate")) {
            ((l_2) this.target).m = true;
        }
    }

    /**
     * Requires the Hashtable target from the int constructor's default case; Hashtable throws
     * NullPointerException for a null key or value.
     */
    public final void putValue(String str, Object obj) {
        ((Hashtable) this.target).put(str, obj);
    }

    /**
     * The argument is not used; the call only dereferences target, so a null target throws
     * NullPointerException.
     */
    public final void setCallbackTarget(com.koushikdutta.ion.n_2 byteArrayCoder) {
        ((m_2) this.target).getClass();
    }

    /**
     * Requires a DialpadViewModel target. When its cache is not available, a task built from this
     * object and 5 is queued on the shared ContactPageFragment instance; otherwise nothing
     * happens.
     */
    public final void requestIfCacheMissing() {
        if (!((DialpadViewModel) this.target).cacheAvailable) {
            Logger.e("NLPClient", "isCacheAvailable is false, do request");
            ContactPageFragment.instance.execute(new h_2(this, 5));
        }
    }
}
