/*
 * Defers one WebSocketManager operation as a Runnable: id 0 runs runGetNewOTPKeys, 1 runs
 * runRegister, and any other id runs runCreateSession.
 */
package com.elvalio.itelmobiledialer.imbackend;

public final class WebSocketManagerTask implements Runnable {
    public final int id;
    public final WebSocketManager webSocketManager;

    public WebSocketManagerTask(WebSocketManager webSocketManager, int id) {
        this.id = id;
        this.webSocketManager = webSocketManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                WebSocketManager.runGetNewOTPKeys(this.webSocketManager);
                return;
            case 1:
                WebSocketManager.runRegister(this.webSocketManager);
                return;
            default:
                WebSocketManager.runCreateSession(this.webSocketManager);
                return;
        }
    }
}
