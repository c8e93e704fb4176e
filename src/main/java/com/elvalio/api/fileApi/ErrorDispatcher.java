/*
 * Runnable that delivers an exception and a server message to a ResultCallback once the response
 * handlers post it to the main looper. run() calls the String overload of onFailed with the
 * exception's message, then the two-argument overload with the exception and the message.
 */
package com.elvalio.api.fileApi;

import callback.ResultCallback;

public final class ErrorDispatcher implements Runnable {

    // Primitives
    public final int resultType;

    // References
    public final ResultCallback listener;
    public final Exception exception;
    public final String message;

    public ErrorDispatcher(ResultCallback listener, Exception exception, String message, int resultType) {
        this.resultType = resultType;
        this.listener = listener;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public final void run() {
        // Every case makes the same two calls, so resultType does not change what the listener
        // receives. exception must be non-null, since getMessage() is called on it first.
        switch (resultType) {
            case 0:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, message);
                break;
            case 1:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, message);
                break;
            case 2:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, message);
                break;
            default:
                listener.onFailed(exception.getMessage());
                listener.onFailed(exception, message);
                break;
        }
    }
}
