/*
 * Success and failure callbacks, each of which receives the raw response string.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners;

public interface ResponseListener {
    void onSuccess(String responseString);

    void onFailed(String responseString);
}
