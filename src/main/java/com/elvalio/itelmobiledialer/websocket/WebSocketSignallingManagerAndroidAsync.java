/*
 * Implements the signalling client over the AndroidAsync WebSocket. connect opens the socket, and
 * handleConnectResult marks it CONNECTED, installs callbacks and posts a registration. Every
 * incoming text or close event is reposted to the shared handler, so handleMessage, notifyClosed
 * and the listener callbacks run on that handler's thread. Registration is a challenge exchange: a
 * 401 reply with a nonce makes handleMessage resend credentials hashed with that nonce, and a 200
 * reply marks REGISTERED and replays the messages send had queued. Only in REGISTERED does send
 * write to the socket, and each write is posted to the socket's own server thread.
 */
package com.elvalio.itelmobiledialer.websocket;

import android.net.Uri;
import android.os.Handler;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.WebSocket;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import timber.log.Timber;

public class WebSocketSignallingManagerAndroidAsync extends WebSocketSignallingManager {
    /**
     * Static and volatile: one socket is shared by all instances, set on the connect callback
     * thread and read from the handler and caller threads.
     */
    private volatile static WebSocket webSocket;


    public WebSocketSignallingManagerAndroidAsync(Handler handler, WebSocketChannelEvents events, String username, String password) {
        super(handler, events, username, password);
    }

    /**
     * Only replies with rType 0 change state: sts 200 completes registration, sts 401 answers a
     * challenge, and any other status falls back to CONNECTED. A reply reaches listeners only when
     * the resulting state is CONNECTED or REGISTERED, so a 401 challenge, which arrives while
     * REGISTERING, reaches none. Any parse or JSON error goes through reportError, which moves the
     * state to ERROR.
     */
    private void handleMessage(String payload, WebSocket webSocket) {
        try {
            JSONObject json = new JSONObject(payload);
            Timber.tag(TAG).i("WSS->C: %s", json.toString(4));

            if (json.has("rType") && json.getInt("rType") == 0) {
                if (json.has("sts") && json.getInt("sts") == 200) {
                    state = WebSocketConnectionState.REGISTERED;
                    Timber.tag(TAG).d("C->WSS: Sending pending messages if any");
                    // State is already REGISTERED, so each send call in this loop goes straight to
                    // the socket instead of being queued again; the queue is cleared only after
                    // the whole pass.
                    synchronized (wsSendQueue) {
                        for (JSONObject object : wsSendQueue) {
                            // skip pending messages with an empty uid
                            boolean ignore = false;
                            if (object.has("uid")) {
                                String uid = object.getString("uid");
                                if (uid.length() == 0 || uid.isEmpty()) ignore = true;
                            }

                            if (!ignore) {
                                Timber.tag(TAG).w("C->WSS: pending message: " + object.toString());
                                send(object);
                            }
                        }
                        wsSendQueue.clear();
                    }
                } else if (json.has("sts") && json.getInt("sts") == 401) {
                    if (json.has("nonce")) {
                        // The stored nonce is also used by later register calls, for example after
                        // a reconnect.
                        nonce = json.getString("nonce");

                        JSONObject registerInfo = new JSONObject();
                        try {
                            registerInfo.put("type", 0);
                            registerInfo.put("uid", number);
                            // Same message that register builds, but sent here directly because
                            // the state is REGISTERING, in which register would refuse to send.
                            registerInfo.put("pass", getMD5Digest(nonce + number + password));
                            registerInfo.put("nonce", nonce);
                            registerInfo.put("imei", imei);

                            final String message = registerInfo.toString(4);
                            webSocket.getServer().post(() -> {
                                webSocket.send(message);
                            });

                            Timber.tag(TAG).i("C->WSS: register uid %s", number);
                        } catch (Exception e) {
                            Timber.tag(TAG).e(e, "error sending login");
                            reportError("WebSocket register JSON error", e);
                        }
                    }
                } else {
                    state = WebSocketConnectionState.CONNECTED;
                }
            }

            if (state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.REGISTERED) {
                synchronized (events) {
                    for (WebSocketChannelEvents event : events) {
                        event.onWebSocketMessage(json);
                    }
                }
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "JSON Parsing error: payload : %s", payload);
            reportError("JSON Parsing error", e);
        }
    }

    private void postMessage(WebSocket webSocket, String message) {
        // Moves each incoming text from the socket's callback thread to the handler thread, so
        // state changes in handleMessage and listener calls are serialized there.
        handler.post(() -> handleMessage(message, webSocket));
    }

    /**
     * Notifies listeners only when the state is not already CLOSED, so a close that disconnect has
     * already marked CLOSED is not reported to them.
     */
    void notifyClosed() {
        if (state != WebSocketConnectionState.CLOSED) {
            state = WebSocketConnectionState.CLOSED;
            synchronized (events) {
                for (WebSocketChannelEvents event : events) {
                    event.onWebSocketClose();
                }
            }

        }
    }

    /**
     * Called on the socket's thread when it closes. Setting closeEvent under the lock and
     * notifying wakes a disconnect that is waiting for completion; the listener notice is posted
     * to the handler.
     */
    void handleClosed(Exception ex) {
        Timber.tag(TAG).i("WebSocket Closed");

        synchronized (closeEventLock) {
            closeEvent = true;
            closeEventLock.notify();
        }

        handler.post(this::notifyClosed);
    }

    /**
     * Registers again with the number, IMEI and password already stored in the static fields;
     * register ignores the call unless the state is CONNECTED.
     */
    void reRegister() {
        if (number != null) {
            register(number, imei, password);
        }
    }

    /**
     * Callback of the connect attempt. A non-null socket counts as success even if an exception
     * was also passed, which is only logged. Callbacks are installed before registration is
     * posted, so the reply to the register message goes through handleMessage. A null socket sets
     * CLOSED without informing listeners.
     */
    private void handleConnectResult(Exception ex, WebSocket ws) {
        if (ex != null) {
            Timber.tag(TAG).e(ex);
        }

        if (ws != null) {
            state = WebSocketConnectionState.CONNECTED;
            Timber.tag(TAG).i("WSS WebSocket connected " + state + " ws: " + ws + " ex: " + ex);

            // Register callbacks
            webSocket = ws;
            webSocket.setStringCallback(message -> postMessage(ws, message));
            webSocket.setClosedCallback(this::handleClosed);

            // Register once connected
            handler.post(this::reRegister);
        } else {
            state = WebSocketConnectionState.CLOSED;
            Timber.tag(TAG).e(ex, "WS is null. Could not set callbacks");
        }
    }

    @Override
    public void connect(final String wsUrl) throws Exception {
        // closeEvent is reset so a later disconnect waits for this socket's close, not an earlier
        // one.
        state = WebSocketConnectionState.CONNECTING;
        closeEvent = false;

        // getDefaultInstance returns a shared client, so the SSL context and hostname verifier set
        // here also apply to other requests made through it. The context is built only when custom
        // trust managers were given.
        AsyncHttpClient httpClient = AsyncHttpClient.getDefaultInstance();
        if (trustManagers != null) {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            httpClient.getSSLSocketMiddleware().setSSLContext(sslContext);
        }

        if (hostnameVerifier != null) {
            httpClient.getSSLSocketMiddleware().setHostnameVerifier(hostnameVerifier);
        }

        try {
            if (webSocket != null) {
                // The old socket's close callback is replaced by a no-op before closing it, so its
                // close does not run handleClosed and flag or report a close for the new
                // connection.
                webSocket.setClosedCallback(e -> { });
                webSocket.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Timber.tag(TAG).i("WSS WebSocket Going to connect to:" + wsUrl + " state: " + state);
        AsyncHttpRequest request = new AsyncHttpRequest(Uri.parse(wsUrl.replace("ws://", "http://").replace("wss://", "https://")), "GET", null);
        request.setTimeout(10000);

        try {
            // The connection completes asynchronously in handleConnectResult; an AssertionError
            // thrown while starting it is only logged, which leaves the state CONNECTING.
            httpClient.websocket(request, (String) null, this::handleConnectResult);
        } catch (AssertionError error) {
            Timber.tag(TAG).e(error);
        }
    }

    @Override
    public void disconnect(boolean waitForComplete) {
        Timber.tag(TAG).w("Disconnect WebSocket. State: %s", state);

        // REGISTERED is lowered to CONNECTED so the close branch below also covers a registered
        // socket. In NEW, CONNECTING, REGISTERING or CLOSED nothing is closed and the socket
        // reference is kept.
        if (state == WebSocketConnectionState.REGISTERED) {
            state = WebSocketConnectionState.CONNECTED;
        }
        // Close proper
        if (webSocket != null && (state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.ERROR)) {
            webSocket.close();
            state = WebSocketConnectionState.CLOSED;
            // Wait up to one second for the websocket close event.
            if (waitForComplete) {
                synchronized (closeEventLock) {
                    // The break ends waiting after the first wake-up or timeout even if closeEvent
                    // is still false; only an interrupt loops back to wait again.
                    while (!closeEvent) {
                        try {
                            closeEventLock.wait(1000);
                            break;
                        } catch (InterruptedException e) {
                            Timber.tag(TAG).e(e, "Wait error: ");
                        }
                    }
                }
            }
            webSocket = null;

        }
        Timber.tag(TAG).w("Disconnecting WebSocket done.");
    }

    @Override
    public void register(String number, String imei, String password) {
        // Only a CONNECTED socket may register; the REGISTERING state then blocks a second call
        // until a reply arrives.
        if (state != WebSocketConnectionState.CONNECTED) {
            Timber.tag(TAG).w("WebSocket register() in state %s", state);
            return;
        }
        state = WebSocketConnectionState.REGISTERING;
        WebSocketSignallingManager.number = number;
        WebSocketSignallingManager.imei = imei;
        WebSocketSignallingManager.password = password;

        Timber.tag(TAG).i("Registering WebSocket for number %s", number);

        JSONObject registerInfo = new JSONObject();
        try {
            registerInfo.put("type", 0);
            registerInfo.put("uid", number);
            // The password is not sent as given: pass is the MD5 hex of nonce, number and password
            // joined in that order, so nonce "abc", number "100" and password "pw" hash the string
            // "abc100pw".
            registerInfo.put("pass", getMD5Digest(nonce + number + password));
            registerInfo.put("nonce", nonce);
            registerInfo.put("imei", imei);

            if (webSocket != null) {
                final WebSocket ws = webSocket;
                final String message = registerInfo.toString(4);
                // The socket is copied into a local so the posted task uses the socket current
                // now, even if the static field is cleared or replaced before the task runs on the
                // socket's server thread.
                ws.getServer().post(() -> {
                    ws.send(message);
                });
            }
            Timber.tag(TAG).i("C->WSS: register uid %s", number);
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "error sending login");
            reportError("WebSocket register JSON error", e);
        }
    }

    @Override
    public void send(JSONObject data) {
        Timber.tag(TAG).i("WSSignallingManager WS State during sending : " + state);

        try {
            // Messages are written only in REGISTERED. Every other state queues the message for
            // the replay after a 200 reply, including NEW and CONNECTED before registration and
            // CONNECTING or REGISTERING through default. addToFailedQueue drops type 1 messages
            // instead of queuing them.
            switch (state) {
                case CONNECTED:
                case NEW:
                    Timber.tag(TAG).w("WSSignallingManager WS putting to wsSendQueue : " + data);
                    addToFailedQueue(data);
                    return;

                case CLOSED:
                case ERROR:
                    Timber.tag(TAG).e("WSSignallingManager WebSocket send() in error or closed state : " + data);
                    addToFailedQueue(data);
                    return;

                case REGISTERED:
                    try {
                        if (webSocket != null) {
                            final WebSocket ws = webSocket;
                            final String message = data.toString();
                            ws.getServer().post(() -> {
                                ws.send(message);
                            });
                        }

                        Timber.tag(TAG).i("WSSignallingManager C->WSS: " + data.toString(4));
                    } catch (Exception e) {
                        reportError("WebSocket send JSON error", e);
                    }
                    break;
                default:
                    addToFailedQueue(data);
                    Timber.tag(TAG).w("WSSignallingManager WS putting to wsSendQueue : %s", data);
            }
        } catch (Exception e) {
            // Catches exceptions from addToFailedQueue, such as a non-numeric type, so they are
            // logged rather than thrown to the caller.
            Timber.w(e);
        }
    }

}
