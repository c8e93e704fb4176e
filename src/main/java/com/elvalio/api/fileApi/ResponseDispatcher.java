/*
 * Runnable that delivers a response body to a ResultCallback once posted to the main looper, with
 * resultType choosing success or failure. Types 1, 3, 7 and 10 call onFailed with the body and
 * then onFailed with an Exception built from it. Types 0, 2, 4, 5, 6, 8, 9 and every other value
 * call onSuccess with the body.
 */
package com.elvalio.api.fileApi;

import callback.ResultCallback;

public final class ResponseDispatcher implements Runnable {

    public final int resultType;
    public final ResultCallback listener;
    public final String message;

    public ResponseDispatcher(ResultCallback listener, String response, int resultType) {
        this.resultType = resultType;
        this.listener = listener;
        this.message = response;
    }

    @Override
    public final void run() {
        // The numbers are chosen by the posting handlers. For example, ApiResponseHandler sends 10
        // for an unknown status, and 11, which has no case, to reach onSuccess through default.
        switch (resultType) {
            case 0:
                listener.onSuccess(message);
                break;
            case 1:
                listener.onFailed(message);
                listener.onFailed(new Exception(message), message);
                break;
            case 2:
                listener.onSuccess(message);
                break;
            case 3:
                listener.onFailed(message);
                listener.onFailed(new Exception(message), message);
                break;
            case 4:
                listener.onSuccess(message);
                break;
            case 5:
                listener.onSuccess(message);
                break;
            case 6:
                listener.onSuccess(message);
                break;
            case 7:
                listener.onFailed(message);
                listener.onFailed(new Exception(message), message);
                break;
            case 8:
                listener.onSuccess(message);
                break;
            case 9:
                listener.onSuccess(message);
                break;
            case 10:
                listener.onFailed(message);
                listener.onFailed(new Exception(message), message);
                break;
            default:
                listener.onSuccess(message);
                break;
        }
    }
}
