/*
 * Runnable that defers one of two manager calls, chosen by an integer code fixed when the task is
 * built, to whatever thread or executor later runs it.
 */
package com.elvalio.itelmobiledialer.websocket;

public final class ManagerDispatchTask implements Runnable {
    public final int action;
    public final WebSocketSignallingManagerAndroidAsync manager;

    public ManagerDispatchTask(WebSocketSignallingManagerAndroidAsync webSocketSignallingManagerAndroidAsync, int i) {
        this.action = i;
        this.manager = webSocketSignallingManagerAndroidAsync;
    }

    @Override
    public final void run() {
        int action = this.action;
        WebSocketSignallingManagerAndroidAsync webSocketSignallingManagerAndroidAsync = this.manager;
        // Only code 0 re-registers; every other value, including negative ones, falls to the
        // default and reports the close through notifyClosed.
        switch (action) {
            case 0:
                webSocketSignallingManagerAndroidAsync.reRegister();
                return;
            default:
                webSocketSignallingManagerAndroidAsync.notifyClosed();
                return;
        }
    }
}
