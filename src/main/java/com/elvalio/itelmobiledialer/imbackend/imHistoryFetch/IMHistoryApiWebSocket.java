/*
 * Holds the parameters of one history request and sends them through WebSocketHistoryEventHock,
 * passing itself as the response listener. The hook's boolean answer comes back through
 * onResponseReceived, which forwards the timestamp string to onSuccess or onFailed of the caller's
 * ResponseListener.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.ResponseListener;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.WebSocketHistoryFetchResponseListener;

public final class IMHistoryApiWebSocket implements WebSocketHistoryFetchResponseListener {

    private final long toTimeStamp;
    private final String groupId;
    private final String number;
    private final ResponseListener apiResponseListener;

    public IMHistoryApiWebSocket(
            long toTimeStamp,
            String groupId,
            String number,
            ResponseListener apiResponseListener
    ) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        this.toTimeStamp = toTimeStamp;
        this.groupId = groupId;
        this.number = number;
        this.apiResponseListener = apiResponseListener;
    }

    /**
     * Any exception from the request is printed and reported to apiResponseListener as a failure.
     */
    public final void fetchIMHistory() {
        try {
            // The request data also carries the current time in milliseconds as its fourth value.
            WebSocketHistoryEventHock.Companion.getWebSocketHistoryEventHock().requestToHistoryFetch(
                    new WebSocketHistoryFetchRequestData(
                            toTimeStamp,
                            groupId,
                            number,
                            System.currentTimeMillis()
                    ),
                    this
            );
        } catch (Exception e) {
            e.printStackTrace();
            // A local failure reports the request's own toTimeStamp as text, so 12345 becomes
            // "12345".
            onResponseReceived(false, String.valueOf(toTimeStamp));
        }
    }


    /**
     * The timeStamp string is passed through unchanged; it can also be "timeout" when
     * ResponseListenerTimeOutAsyncTask gives up on the request.
     */
    @Override
    public void onResponseReceived(boolean isSuccess, String timeStamp) {
        if (isSuccess) {
            apiResponseListener.onSuccess(timeStamp);
        } else {
            apiResponseListener.onFailed(timeStamp);
        }
    }

    public final ResponseListener getApiResponseListener() {
        return this.apiResponseListener;
    }

}
