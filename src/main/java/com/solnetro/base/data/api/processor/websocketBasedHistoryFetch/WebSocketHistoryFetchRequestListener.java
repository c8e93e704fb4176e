/*
 * Contract for passing a built WebSocket history request to a sender.
 */
package com.solnetro.base.data.api.processor.websocketBasedHistoryFetch;

public interface WebSocketHistoryFetchRequestListener {
    public void requestToFetchIMHistory(WebSocketHistoryFetchRequestData webSocketHistoryFetchRequestData);

}
