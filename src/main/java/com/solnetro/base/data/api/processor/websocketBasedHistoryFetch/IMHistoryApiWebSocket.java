/*
 * Handles one history request over the WebSocket path. fetchIMHistory builds a request that
 * includes the current time, then hands it to the shared WebSocketHistoryEventHock with this
 * object as the response listener. Results come back through onResponseReceived, which turns the
 * boolean result into onSuccess or onFailed on the caller's ResultCallback.
 */
package com.solnetro.base.data.api.processor.websocketBasedHistoryFetch;

import callback.ResultCallback;

public final class IMHistoryApiWebSocket implements WebSocketHistoryFetchResponseListener {

    private final long toTimeStamp;
    private final String groupId;
    private final String number;
    private final ResultCallback apiResponseListener;

    public IMHistoryApiWebSocket(long toTimeStamp, String groupId, String number,
                                 ResultCallback apiResponseListener) {
        this.toTimeStamp = toTimeStamp;
        this.groupId = groupId;
        this.number = number;
        this.apiResponseListener = apiResponseListener;
    }

    public void fetchIMHistory() {
        try {
            WebSocketHistoryEventHock webSocketHistoryEventHock = WebSocketHistoryEventHock.Companion.getWebSocketHistoryEventHock();
            WebSocketHistoryFetchRequestData webSocketHistoryFetchRequestData = new WebSocketHistoryFetchRequestData(toTimeStamp, groupId, number,
                    System.currentTimeMillis());
            webSocketHistoryEventHock.requestToHistoryFetch(webSocketHistoryFetchRequestData, this);
        } catch (Exception e) {
            e.printStackTrace();
            onResponseReceived(false, String.valueOf(toTimeStamp));
        }
    }

    public final ResultCallback getApiResponseListener() {
        return apiResponseListener;
    }

    @Override
    public void onResponseReceived(boolean isSuccess, String message) {
        // The message string goes to the callback unchanged.
        if (isSuccess) {
            apiResponseListener.onSuccess(message);
        } else {
            apiResponseListener.onFailed(message);
        }
    }

}
