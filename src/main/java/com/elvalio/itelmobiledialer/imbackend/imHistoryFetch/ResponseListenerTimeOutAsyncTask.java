/*
 * Timeout for one history response. On a background thread it sleeps 30 seconds, then removes this
 * task from the WebSocketHistoryEventHock maps and takes out the listener stored under the same
 * timestamp. If that listener is still present, it is told the request failed.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

import android.os.AsyncTask;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.WebSocketHistoryFetchResponseListener;

public final class ResponseListenerTimeOutAsyncTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... voids) {
        Intrinsics.checkNotNullParameter(voids, "params");
        try {
            Thread.sleep(30000);
            WebSocketHistoryEventHock.Companion companion = WebSocketHistoryEventHock.Companion;
            // The timestamp is removed first because it is the key for the other two maps.
            String timeStamp = companion.getTimeStampResponseTimerOutAsyncTaskHashMap().remove(this);
            companion.getResponseTimerOutAsyncTaskTimeStampHashMap().remove(timeStamp);
            WebSocketHistoryFetchResponseListener webSocketHistoryFetchResponseListener =
                    companion.getResponseListenerTimeStampHashMap().remove(timeStamp);
            if (webSocketHistoryFetchResponseListener != null) {
                // For an IMHistoryApiWebSocket this reaches
                // apiResponseListener.onFailed("timeout").
                webSocketHistoryFetchResponseListener.onResponseReceived(false, "timeout");
            }
        } catch (Exception e) {
            // An interrupted sleep also lands here before any map is touched, so no failure is
            // reported in that case.
            e.printStackTrace();
        }
        return null;
    }

}
