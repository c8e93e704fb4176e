/*
 * Singleton entry point for fetching chat history. Each call reads the global
 * AppGlobals.imHistoryFetcher and routes the request to an HTTP post or a WebSocket request. The
 * caller's ResultCallback is passed through unchanged to whichever transport runs.
 */
package com.solnetro.base.data.api.processor.imhistory;

import app.state.AppGlobals;

import com.solnetro.base.data.api.processor.websocketBasedHistoryFetch.IMHistoryApiWebSocket;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;

import callback.ResultCallback;

import java.util.HashMap;

import timber.log.Timber;

public final class IMHistoryApi {

    /**
     * Created eagerly at class load. The private constructor makes this the only instance.
     */
    public static final IMHistoryApi INSTANCE = new IMHistoryApi();

    private IMHistoryApi() {

    }

    public void fetchIMHistory(String username, long toTimeStamp, String number, String groupId,
                               ResultCallback apiResponseListener) {
        IMHistoryFetcherType historyFetcherType = AppGlobals.imHistoryFetcher;
        // With no fetcher type set, the method returns without calling the callback, so the caller
        // is never notified. A value matching neither case below falls through the switch the same
        // way.
        if (historyFetcherType == null) {
            return;
        }
        switch (historyFetcherType) {
            case HTTP_API:
                fetchIMHistoryByHttpApi(username, toTimeStamp, number, groupId, apiResponseListener);
                break;
            case WEB_SOCKET:
                fetchIMHistoryByWebSocket(username, toTimeStamp, number, groupId, apiResponseListener);
                break;
        }
    }

    // Http Api Method
    private void fetchIMHistoryByHttpApi(String username, long toTimeStamp, String number, String groupId,
                                         ResultCallback apiResponseListener) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Timestamps are sent as decimal strings.
        map.put("toTime", String.valueOf(toTimeStamp));
        // Device clock plus the stored adjustment, so a clock at 1000 with an adjustment of 50
        // sends 1050.
        map.put("currentTime", String.valueOf(System.currentTimeMillis() + PreferenceDataManager.getTimeAdjustment()));
        map.put("toUser", number);
        map.put("groupID", groupId);
        // The stored user name is sent under both the user and username keys.
        map.put("user", PreferenceDataManager.getUserName());
        map.put("username", PreferenceDataManager.getUserName());

        HashMap<String, String> httpBasicAuth = new HashMap<String, String>();
        // Credentials go in a separate map, passed as its own argument next to the form
        // parameters.
        httpBasicAuth.put("user", PreferenceDataManager.getUserName());
        httpBasicAuth.put("username", PreferenceDataManager.getUserName());
        httpBasicAuth.put("password", PreferenceDataManager.getUserPassword());

        Timber.Forest.d("IMHistoryFetch Param : " + "toUser: " + number
                + " toGroup: " + groupId + " toTime:" + toTimeStamp);
        // Queued and run in the background, so the result arrives later through
        // apiResponseListener.
        ApiClient.getInstance2().postInBackgroundQueued("api/v2/IMHistory.jsp", map,
                httpBasicAuth, apiResponseListener, false);

    }

    // WebSocket Method
    private void fetchIMHistoryByWebSocket(String username, long toTimeStamp, String number, String groupId,
                                           ResultCallback apiResponseListener) {
        // A new wrapper is built for each request and holds that request's callback.
        IMHistoryApiWebSocket imHistoryApiWebSocket = new IMHistoryApiWebSocket(toTimeStamp, groupId, number, apiResponseListener);
        imHistoryApiWebSocket.fetchIMHistory();
    }
}
