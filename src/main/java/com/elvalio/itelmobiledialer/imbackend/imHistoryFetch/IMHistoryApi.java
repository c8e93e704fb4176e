/*
 * Singleton entry point for one history request. fetchIMHistory rejects null arguments, then
 * builds a fresh IMHistoryApiWebSocket for each call, which sends the request and reports the
 * outcome to the given ResponseListener.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.ResponseListener;

public final class IMHistoryApi {

    public static final IMHistoryApi INSTANCE = new IMHistoryApi();

    private IMHistoryApi() {
    }

    private final void fetchIMHistoryByWebSocket(long toTimeStamp, String toUser, String groupID, ResponseListener apiResponseListener) {
        // The constructor takes groupId before number, so the arguments are reordered here and
        // toUser ends up in the number field.
        final IMHistoryApiWebSocket imHistoryApiWebSocket = new IMHistoryApiWebSocket(
                toTimeStamp,
                groupID,
                toUser,
                apiResponseListener
        );
        imHistoryApiWebSocket.fetchIMHistory();
    }

    public final void fetchIMHistory(
            long toTimeStamp,
            String toUser,
            String groupID,
            ResponseListener apiResponseListener
    ) {
        // Each check throws before any request object is built if its argument is null.
        Intrinsics.checkNotNullParameter(toUser, "toUser");
        Intrinsics.checkNotNullParameter(groupID, "groupID");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        fetchIMHistoryByWebSocket(toTimeStamp, toUser,groupID, apiResponseListener);
    }

}
