/*
 * Continues an upload after a nonce request and carries everything needed to repeat the original
 * call. A null nonce posts a NonceFailureNotifier with code 2 to the main looper. A non-null nonce
 * is stored with its timestamp in ApiClient's static fields. The request is then reissued through
 * the handler's ApiClient with the retry count raised by one.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import callback.ResultCallback;

public final class NonceRetryListener implements NonceCallback {

    // Primitives
    public final int retryCount;
    public final String url;
    public final boolean encrypted;
    public final String fileName;

    // References
    public final UploadResponseHandler responseHandler;
    public final ResultCallback listener;
    public final HashMap headers;
    public final FormDataType formDataType;
    public final HashMap formData;

    public NonceRetryListener(UploadResponseHandler responseHandler, ResultCallback listener, String url, HashMap headers, FormDataType formDataType, HashMap formData, String fileName, int retryCount, boolean encrypted) {
        this.responseHandler = responseHandler;
        this.listener = listener;
        this.url = url;
        this.headers = headers;
        this.formDataType = formDataType;
        this.formData = formData;
        this.fileName = fileName;
        this.retryCount = retryCount;
        this.encrypted = encrypted;
    }

    @Override
    public final void onNonce(String nonce) {
        ResultCallback listener = this.listener;
        String url = this.url;
        HashMap headers = this.headers;
        FormDataType formDataType = this.formDataType;
        HashMap formData = this.formData;
        String fileName = this.fileName;
        boolean encrypted = this.encrypted;
        UploadResponseHandler responseHandler = this.responseHandler;
        if (nonce == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NonceFailureNotifier(listener, 2));
        } else {
            // These are shared statics, so the new nonce and timestamp overwrite whatever
            // ApiClient held before.
            ApiClient.nonce = nonce;
            ApiClient.nonceTimestamp = System.currentTimeMillis();
            // UploadResponseHandler passes its own retryCount unchanged, so the increment happens
            // only here: a first attempt with 0 is retried with 1. The retry runs on whichever
            // thread delivered the nonce.
            responseHandler.client.requestWithRetry(url, headers, formDataType, formData, fileName, listener, retryCount + 1, encrypted);
        }
    }
}
