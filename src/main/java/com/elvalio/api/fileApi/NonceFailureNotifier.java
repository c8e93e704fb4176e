/*
 * Runnable that reports a nonce failure through the single-argument onFailed, choosing the text by
 * failureCode. 0 means an unparseable nonce, 1 too many retries, and any other value a null nonce.
 */
package com.elvalio.api.fileApi;

import callback.ResultCallback;

public final class NonceFailureNotifier implements Runnable {

    // Primitives
    public final int failureCode;

    // References
    public final ResultCallback listener;

	public NonceFailureNotifier(ResultCallback listener, int failureCode) {
        this.failureCode = failureCode;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        switch (failureCode) {
            case 0:
                listener.onFailed("Nonce cannot be parsed for some reason");
                break;
            case 1:
                listener.onFailed("Retry count exceeded limit!!");
                break;
            default:
                listener.onFailed("Nonce cannot be fetched. Nonce is null");
                break;
        }
    }
}
