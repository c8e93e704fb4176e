/*
 * Runnable that reports an exception with no server message to a ResultCallback when posted to the
 * main looper. It calls onFailed with the exception's message and then onFailed with the exception
 * and an empty message.
 */
package com.elvalio.api.fileApi;

import callback.ResultCallback;

public final class ExceptionNotifier implements Runnable {

    // Primitives
    public final int resultType;

    // References
    public final ResultCallback listener;
    public final Exception exception;

    public ExceptionNotifier(ResultCallback listener, Exception exception, int resultType) {
        this.resultType = resultType;
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // All cases behave alike, so the resultType callers pass (0, 1 or 2) has no effect on the
        // calls made.
        switch (resultType) {
            case 0:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, "");
                break;
            case 1:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, "");
                break;
            default:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, "");
                break;
        }
    }
}
