/*
 * Background timeout for WebSocket history requests. It sleeps 30 seconds, then removes its own
 * entries from the static maps held by WebSocketHistoryEventHock.Companion. If a listener is still
 * registered under its timestamp, it reports a failure with the message "timeout".
 */
package com.solnetro.base.data.api.processor.websocketBasedHistoryFetch;

import android.os.AsyncTask;

public final class ResponseListenerTimeOutAsyncTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... params) {
        WebSocketHistoryFetchResponseListener responseListener;
        try {
            Thread.sleep(30000L);
            WebSocketHistoryEventHock.Companion companion = WebSocketHistoryEventHock.Companion;
            java.util.HashMap timeOutHashMap = companion.getTimeStampResponseTimerOutAsyncTaskHashMap();
            // The map from task to timestamp yields the timestamp, which is the key into the other
            // two maps.
            Long timeStamp = (Long) timeOutHashMap.remove(this);
            companion.getResponseTimerOutAsyncTaskTimeStampHashMap().remove(timeStamp);


            responseListener = (WebSocketHistoryFetchResponseListener) companion
                    .getResponseListenerTimeStampHashMap().remove(timeStamp);
            // If no listener is left under that timestamp, no timeout is reported.
            if (responseListener != null) {
                responseListener.onResponseReceived(false, "timeout");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
