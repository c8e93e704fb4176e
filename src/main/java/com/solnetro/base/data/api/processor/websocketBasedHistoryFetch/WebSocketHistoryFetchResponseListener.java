/*
 * Callback for the success flag and message of a WebSocket history fetch.
 */
package com.solnetro.base.data.api.processor.websocketBasedHistoryFetch;

public interface WebSocketHistoryFetchResponseListener {
    public void onResponseReceived(boolean isSuccess, String message);
}
