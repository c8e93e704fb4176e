/*
 * A single callback that receives a WebSocketHistoryFetchRequestData object describing an IM
 * history fetch to be requested.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners;

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.WebSocketHistoryFetchRequestData;

public interface WebSocketHistoryFetchRequestListener {

    public void requestToFetchIMHistory(WebSocketHistoryFetchRequestData requestData);
}
