/*
 * Exception whose fixed message says the dialer service must implement the history-fetch request
 * listener and register itself in its onCreate.
 */
package com.elvalio.itelmobiledialer.processor.imhistory.websocketBasedHistoryFetch;

public final class DialerServiceNotRegisteredAsWebSocketRequestListenerException extends Exception {

    public DialerServiceNotRegisteredAsWebSocketRequestListenerException() {
        super("Dialer Service must implement WebSocketHistoryFetchRequestListener and \n" +
                "WebSocketHistoryEventHock.Companion.getWebSocketHistoryEventHock().addListener(this);\n" +
                "line must be added to DialerService onCreate method. Any of these are missing.");
    }
}
