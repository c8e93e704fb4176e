/*
 * Packs a WebSocket JSON event and its manager into a Runnable, with the id picking which
 * WebSocketManager$wsEvents$1 handler runs: 0 incoming message, 1 login, 2 delivered, and anything
 * else seen.
 */
package com.elvalio.itelmobiledialer.imbackend;

import org.json.JSONObject;

public final class WebSocketEventTask implements Runnable {
    public final int id;
    public final JSONObject jsonObject;
    public final WebSocketManager webSocketManager;

    public WebSocketEventTask(JSONObject jsonObject, WebSocketManager webSocketManager, int id) {
        this.id = id;
        this.jsonObject = jsonObject;
        this.webSocketManager = webSocketManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                WebSocketManager$wsEvents$1.runIncomingMessage(this.jsonObject, this.webSocketManager);
                return;
            case 1:
                WebSocketManager$wsEvents$1.runLogIn(this.jsonObject, this.webSocketManager);
                return;
            case 2:
                WebSocketManager$wsEvents$1.runMessageDelivered(this.jsonObject, this.webSocketManager);
                return;
            // Any id outside 0 to 2, including negative ones, is handled as a seen receipt.
            default:
                WebSocketManager$wsEvents$1.runMessageSeen(this.jsonObject, this.webSocketManager);
                return;
        }
    }
}
