/*
 * Adapts the async library's completion callback so each completion it reports is handed, with its
 * exception passed on unchanged, to the manager's handleClosed.
 */
package com.elvalio.itelmobiledialer.websocket;

public final class ErrorCallback implements com.koushikdutta.async.callback.CompletedCallback {

    public final WebSocketSignallingManagerAndroidAsync manager;

    public ErrorCallback(WebSocketSignallingManagerAndroidAsync webSocketSignallingManagerAndroidAsync) {
        this.manager = webSocketSignallingManagerAndroidAsync;
    }

    @Override
    public final void onCompleted(Exception ex) {
        this.manager.handleClosed(ex);
    }
}
