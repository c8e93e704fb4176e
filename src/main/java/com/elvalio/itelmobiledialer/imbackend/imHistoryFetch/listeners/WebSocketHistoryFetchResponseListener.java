/*
 * A single callback that delivers a response string together with a flag showing whether it
 * succeeded.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners;

public interface WebSocketHistoryFetchResponseListener {
    public void onResponseReceived(boolean isSuccessful, String response);
}
