/*
 * Enum declared with an empty constant list, so it has no values.
 */
package com.elvalio.itelmobiledialer.processor.imhistory.websocketBasedHistoryFetch;

public enum WebSocketHistoryFetchEvent {
    ;
}
