/*
 * Checked exception whose only constructor sets a fixed message: the dialer service must implement
 * WebSocketHistoryFetchRequestListener and add itself as a WebSocketHistoryEventHock listener in
 * onCreate.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

public final class DialerServiceNotRegisteredAsWebSocketRequestListenerException extends Exception {

    public DialerServiceNotRegisteredAsWebSocketRequestListenerException() {
        super("Dialer Service must implement WebSocketHistoryFetchRequestListener and \nWebSocketHistoryEventHock.Companion.getWebSocketHistoryEventHock().addListener(this);\nline must be added to DialerService onCreate method. Any of these are missing.");
    }

}
