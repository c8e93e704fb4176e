package com.elvalio.itelmobiledialer.imbackend;

import android.os.Handler;
import android.os.Looper;

import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacks;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM socket's transport for tests: keeps what the app sends, and hands the answers the test
 * gives to the app's own WebSocketEvents, as the socket would.
 */
public final class ImSocketRecorder extends WebSocketSignallingManager {
    public final List<JSONObject> sent = new CopyOnWriteArrayList<>();
    public final WebSocketManager manager = new WebSocketManager(null);
    private final WebSocketEvents events = new WebSocketEvents(manager);

    public ImSocketRecorder(WebSocketCallbacks callbacks) {
        // The handler is static, the process's IM socket's too: a null one would leave the app's socket none.
        super(new Handler(Looper.getMainLooper()), null, "", "");
        manager.setWsCallManager(this);
        if (callbacks != null) {
            manager.addCallBacks(callbacks);
        }
        DialerService.webSocketManager = manager;
        BurnNoticeSender.getInstance().webSocketManager = manager;
    }

    public void answer(String json) throws JSONException {
        events.onWebSocketMessage(new JSONObject(json));
    }

    /** The first message of this type the app sent, waiting for it up to five seconds. */
    public JSONObject sentOfType(int type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (JSONObject message : sent) {
                if (message.optInt("type", -1) == type) {
                    return message;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Override
    public void send(JSONObject message) {
        sent.add(message);
    }

    @Override
    public void connect(String wsUrl) {
    }

    @Override
    public void register(String imsi, String imei, String password) {
    }

    @Override
    public void disconnect(boolean waitForComplete) {
    }
}
