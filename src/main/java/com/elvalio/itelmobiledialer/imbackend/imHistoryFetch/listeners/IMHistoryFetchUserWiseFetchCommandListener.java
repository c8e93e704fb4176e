/*
 * Callbacks that request a per-user history fetch from a last event timestamp or report an empty
 * response.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners;

public interface IMHistoryFetchUserWiseFetchCommandListener {
    void fetchUserWise(String lastEventTimeStamp, boolean isMessageEventTime);
    void onEmptyResponseFound();
}
