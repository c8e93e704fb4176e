package com.elvalio.itelmobiledialer.websocket;

public final class ErrorCallback implements callbacks.ErrorCallback  {

    public final WebSocketSignallingManagerAndroidAsync manager;

    public ErrorCallback(WebSocketSignallingManagerAndroidAsync webSocketSignallingManagerAndroidAsync) {
        this.manager = webSocketSignallingManagerAndroidAsync;
    }

    @Override
    public final void onError(Exception ex) {
        WebSocketSignallingManagerAndroidAsync.handleClosed(this.manager, ex);
    }
}
