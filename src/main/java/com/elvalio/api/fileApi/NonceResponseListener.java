/*
 * Extracts the "nonce" value from a server response and hands it to a NonceCallback, passing null
 * when the request fails or no nonce can be read. The callback is stored as Object and cast on
 * each use, so it must implement NonceCallback.
 */
package com.elvalio.api.fileApi;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseListener2;
import timber.log.Timber;

public final class NonceResponseListener extends ResponseListener2 {

    // References
    public final Object callback;

    public NonceResponseListener(Object callback) {
        this.callback = callback;
    }

    /**
     * A transport error is reported as a missing nonce rather than as an exception.
     */
    @Override
    public final void onError(Exception exception) {
        ((NonceCallback) callback).onNonce(null);
    }

    @Override
    public final void onStatusCode(int statusCode) {
        super.onStatusCode(statusCode);
    }

    @Override
    public final void onResponse(String responseString) {
        NonceCallback nonceCallback = (NonceCallback) callback;
        try {
            // getString throws if the body is not a JSON object or lacks a nonce key, moving
            // control to the fallback below.
            String nonce = new JSONObject(responseString).getString("nonce");
            Timber.tag("NONCE").i("Nonce = %s", nonce);
            nonceCallback.onNonce(nonce);
        } catch (Exception e) {
            // The direct parse failed. A body containing the text "nonce" is passed through TransferManager.toJson
            // and parsed again. Only JSONException is caught here, so other failures on this
            // second attempt propagate.
            if (responseString.contains("nonce")) {
                try {
                    String message = TransferManager.toJson(responseString);
                    String nonce = new JSONObject(message).getString("nonce");
                    Timber.tag("NONCE").i("Nonce = %s", nonce);

                    nonceCallback.onNonce(nonce);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    Timber.tag("NONCE").i("error : nonce parsing failed. No nonce tag on response");
                    // Here and in the else branch the callback gets null, which NonceRetryListener
                    // turns into a failure report on the main looper.
                    nonceCallback.onNonce(null);
                }
            } else {
                Timber.tag("NONCE").i("error : nonce parsing failed. No nonce tag on response");
                nonceCallback.onNonce(null);
            }
        }
    }
}
