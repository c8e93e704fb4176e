/*
 * Callbacks that report a message fetch's completion or failure, or that a new thread was found.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners;

public interface MessageNewThreadFetchListener {

     void messageFetchComplete();

    void messageFetchFailed();

    void onNewThreadFound();
}
