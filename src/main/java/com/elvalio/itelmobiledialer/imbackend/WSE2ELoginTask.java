/*
 * Wraps one of two WebSocketEvents login steps as a Runnable so it can be handed to a thread or
 * executor. The id chosen at construction selects the step, and the login data and manager are
 * captured for it.
 */
package com.elvalio.itelmobiledialer.imbackend;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ELogin;

/**
 * id 0 runs the E2E login follow-up (waitForDeviceIdAndSend); every other id starts the E2E login.
 */
public final class WSE2ELoginTask implements Runnable {
    public final int id;
    public final WSE2ELogin login;
    public final WebSocketManager webSocketManager;

    public WSE2ELoginTask(WSE2ELogin login, WebSocketManager webSocketManager, int id) {
        this.id = id;
        this.login = login;
        this.webSocketManager = webSocketManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                WebSocketEvents.Companion.waitForDeviceIdAndSend(this.login, this.webSocketManager);
                return;
            default:
                WebSocketEvents.Companion.handleE2ELoginStart(this.login, this.webSocketManager);
                return;
        }
    }
}
