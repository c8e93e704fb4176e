/*
 * Defines the shared base for the WebSocket signalling client: one lazily created singleton, built
 * as either the AndroidAsync or the OkHttp subclass, with connection state, credentials and the
 * posting handler held in static fields so every caller sees the same values. Subclasses implement
 * connect, register, send and disconnect. This base keeps the listener set and the queue of
 * messages held until registration succeeds. It also runs the error path, which logs at once and
 * then posts to the handler, so listeners hear of an error once per entry into ERROR. The first
 * getInstance overload must run before the second, which builds nothing without a stored number,
 * password and handler.
 */
package com.elvalio.itelmobiledialer.websocket;

import android.os.Handler;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class WebSocketSignallingManager {
    public enum WebSocketSignallingProvider {
        OK_HTTP_PROVIDER,
        ANDROID_ASYNC_PROVIDER
    }

    protected final static String TAG = "WSSignallingManager";

    /**
     * closeEventLock and closeEvent let disconnect wait for the socket's close callback: the
     * callback sets closeEvent under this lock and notifies, and connect resets it to false.
     */
    protected final Object closeEventLock = new Object();
    public final static HashSet<String> runningGroupCalls = new HashSet<>();
    /**
     * Listener set; every add, remove and iteration synchronizes on this set, so listener
     * callbacks run while holding it.
     */
    protected final HashSet<WebSocketChannelEvents> events = new HashSet<>();

    /**
     * Messages held until the server confirms registration; a subclass replays and clears it then.
     * Being copy-on-write, iteration sees a snapshot, so adds made during a replay are not visited
     * in that pass.
     */
    protected final CopyOnWriteArrayList<JSONObject> wsSendQueue = new CopyOnWriteArrayList<>();
    protected TrustManager[] trustManagers = null;
    protected HostnameVerifier hostnameVerifier = null;

    protected static Handler handler;
    protected static String number = "";
    protected static String password = "";
    protected static String imei = "";
    protected static String nonce = "";
    /**
     * Static and volatile because it is written from the handler thread and from socket callbacks
     * and read by every instance.
     */
    protected static volatile WebSocketConnectionState state;

    protected boolean closeEvent;

    private static WebSocketSignallingManager instance;

    /**
     * Builds the singleton with double-checked locking on the class, so the provider only matters
     * on the first call. Number and password are written again on every call, so a later call with
     * other credentials updates them for the existing instance while its handler and listeners
     * stay as first given.
     */
    public static WebSocketSignallingManager getInstance(WebSocketSignallingProvider provider, Handler handler, WebSocketChannelEvents events, String number, String password) {
        if (instance == null) {
            synchronized (WebSocketSignallingManager.class) {
                if (instance == null) {
                    if (provider == WebSocketSignallingProvider.ANDROID_ASYNC_PROVIDER) {
                        instance = new WebSocketSignallingManagerAndroidAsync(handler, events, number, password);
                    } else {
                        instance = new WebSocketSignallingManagerOKHttp(handler, events, number, password);
                    }
                }
            }
        }
        WebSocketSignallingManager.number = number;
        WebSocketSignallingManager.password = password;

        return instance;
    }

    /**
     * Returns an existing singleton without checks. Only when none exists does it require number,
     * password and the static handler left by an earlier construction, otherwise it throws, and it
     * then builds the instance with that stored handler.
     */
    public static WebSocketSignallingManager getInstance(WebSocketSignallingProvider provider, java.util.logging.Handler handler, WebSocketChannelEvents events) throws Exception {
        if (instance == null) {
            synchronized (WebSocketSignallingManager.class) {
                if (instance == null) {
                    if (TextUtils.isEmpty(number) || TextUtils.isEmpty(password) || WebSocketSignallingManager.handler == null) {
                        throw new Exception("Please initialize by calling WebSocketSignallingManager.getInstance(Handler handler, WebSocketChannelEvents events, String number, String password)");
                    }
                    if (provider == WebSocketSignallingProvider.ANDROID_ASYNC_PROVIDER) {
                        instance = new WebSocketSignallingManagerAndroidAsync(WebSocketSignallingManager.handler, events, number, password);
                    } else {
                        instance = new WebSocketSignallingManagerOKHttp(WebSocketSignallingManager.handler, events, number, password);
                    }
                }
            }
        }

        return instance;
    }

    public enum WebSocketConnectionState {NEW, CONNECTING, CONNECTED, REGISTERING, REGISTERED, CLOSED, ERROR}

    /**
     * Because the handler, credentials and state are static, each construction overwrites them for
     * every caller: state restarts at NEW and the listener set is replaced by the given one.
     */
    public WebSocketSignallingManager(Handler handler, WebSocketChannelEvents events, String username, String password) {
        WebSocketSignallingManager.handler = handler;
        setWebSocketChannelEvents(events);
        WebSocketSignallingManager.state = WebSocketConnectionState.NEW;

        WebSocketSignallingManager.number = username;
        WebSocketSignallingManager.password = password;
    }

    public interface WebSocketChannelEvents {
        void onWebSocketMessage(final JSONObject message) throws JSONException;

        void onWebSocketClose();

        void onWebSocketError(final String description, final Exception ex);
    }


    public abstract void send(final JSONObject message);

    public abstract void connect(final String wsUrl) throws Exception;

    public abstract void register(String imsi, String imei, String password);

    public abstract void disconnect(boolean waitForComplete);


    public void setTrustManagers(TrustManager[] trustManagers) {
        this.trustManagers = trustManagers;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public void setUsername(String number) {
        WebSocketSignallingManager.number = number;
    }

    public void setPassword(String password) {
        WebSocketSignallingManager.password = password;
    }

    public void setImei(String imei) {
        WebSocketSignallingManager.imei = imei;
    }

    public String getUsername() {
        return number;
    }

    public String getImei() {
        return imei;
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    /**
     * Called by subclasses when a message cannot go out now. If "type" is present but not numeric,
     * getInt throws and the caller receives the exception.
     */
    public void addToFailedQueue(JSONObject data) throws Exception {
        if (data.has("type") && data.getInt("type") == 1) {
            // messages of type 1 are not queued
            return;
        }

        wsSendQueue.add(data);
    }


    /**
     * Add an event listener to this channel.
     * All webSocketEvents will be sent to the listeners.
     **/
    public void addWebSocketChannelEvents(WebSocketChannelEvents events) {
        synchronized (this.events) {
            this.events.add(events);
        }
    }

    /**
     * Remove all previous listeners to this channel and add the new one.
     **/
    public void setWebSocketChannelEvents(WebSocketChannelEvents events) {
        synchronized (this.events) {
            this.events.clear();
            this.events.add(events);
        }
    }

    /**
     * Remove a listener from this channel.
     **/
    public void removeWebSocketChannelEvents(WebSocketChannelEvents events) {
        synchronized (this.events) {
            this.events.remove(events);
        }
    }

    /**
     * Logs on the calling thread, then posts the listener notification so listeners always run on
     * the handler's thread.
     */
    public void reportError(final String errorMessage, final Exception exception) {
        Timber.tag(TAG).e(exception, errorMessage);
        handler.post(() -> handleReportError(errorMessage, exception));
    }

    /**
     * Hex-encodes the MD5 of the input's UTF-8 bytes. Adding 0x100 before formatting forces three
     * hex digits and substring(1) keeps the last two, so each byte becomes exactly two characters:
     * byte 0x0a gives 266, "10a", then "0a"; byte -1 masks to 255, giving "1ff", then "ff". If no
     * MD5 digest can be obtained, md stays null and an empty string is returned.
     */
    public static String getMD5Digest(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] messageDigest = new byte[0];
        if (md != null) {
            messageDigest = md.digest();
        }
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            hexString.append(Integer.toString((aMessageDigest & 0xff) + 0x100, 16).substring(1));
        }

        return hexString.toString();
    }



    /**
     * Runs on the handler thread. Setting ERROR before notifying means further errors are dropped
     * until something sets the state to another value, such as a new connect.
     */
    private void handleReportError(final String errorMessage, Exception e) {
        //only send error once
        if (state != WebSocketConnectionState.ERROR) {
            state = WebSocketConnectionState.ERROR;
            synchronized (events) {
                for (WebSocketChannelEvents event : events) {
                    event.onWebSocketError(errorMessage, e);
                }
            }

        }
    }




}
