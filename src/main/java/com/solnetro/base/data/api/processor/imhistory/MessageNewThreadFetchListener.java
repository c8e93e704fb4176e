/*
 * Callbacks for new-thread discovery, fetch failure and completion.
 */
package com.solnetro.base.data.api.processor.imhistory;

public interface MessageNewThreadFetchListener {
    public void onNewThreadFound();
    public void messageFetchFailed();
    public void messageFetchComplete();
}
