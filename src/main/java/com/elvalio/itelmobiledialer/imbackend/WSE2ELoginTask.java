package com.elvalio.itelmobiledialer.imbackend;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ELogin;

/**
 * id 0 runs runE2ELogInFollowUp; every other id runs runE2ELogIn.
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
                WebSocketManager$wsEvents$1.runE2ELogInFollowUp(this.login, this.webSocketManager);
                return;
            default:
                WebSocketManager$wsEvents$1.runE2ELogIn(this.login, this.webSocketManager);
                return;
        }
    }
}
