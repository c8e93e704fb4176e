/*
 * Interprets the response to an upload request made through ApiClient and either reports the
 * result or retries with a nonce. The fields capture the full original request so it can be
 * replayed. onResponse accepts a JSON object, or an array whose first element is an object, and
 * reads a status code from the first known tag. Success and plain failure are posted to the main
 * looper as ResponseDispatcher types. Nonce-related codes store the nonce from the body and call
 * requestWithRetry. If no nonce can be read, a new one is requested from endpoint and
 * NonceRetryListener resumes the upload.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

import callback.ResultCallback;
import response.ResponseListener2;
import util.StringUtil;
import timber.log.Timber;

public final class UploadResponseHandler extends ResponseListener2 {
    public final ApiClient client;
    public final ResultCallback listener;
    public final String url;
    public final HashMap headers;
    public final FormDataType formDataType;
    public final HashMap formData;
    public final String fileName;
    /**
     * Attempts made so far; a nonce-driven retry sends retryCount + 1 to the next request.
     */
    public final int retryCount;
    public final boolean encrypted;
    /**
     * endpoint and token are used only to request a new nonce when the response lacks one.
     */
    public final String endpoint;
    public final String token;

    public UploadResponseHandler(ApiClient client, ResultCallback listener, String url, HashMap headers, FormDataType formDataType, HashMap formData,
                                 String fileName, int retryCount, boolean encrypted, String endpoint, String token) {
        this.client = client;
        this.listener = listener;
        this.url = url;
        this.headers = headers;
        this.formDataType = formDataType;
        this.formData = formData;
        this.fileName = fileName;
        this.retryCount = retryCount;
        this.encrypted = encrypted;
        this.endpoint = endpoint;
        this.token = token;
    }

    @Override
    public final void onError(Exception exception) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Type 0 behaves like any other ExceptionNotifier type: onFailed with the exception's
        // message, then with the exception itself.
        mainHandler.post(new com.elvalio.api.fileApi.ExceptionNotifier(listener, exception, 0));
    }

    @Override
    public final void onErrorResponse(Exception exception, String message) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new com.elvalio.api.fileApi.ErrorDispatcher(listener, exception, message, 0));
    }

    @Override
    public final void onResponse(String message) {
        ResultCallback listener = this.listener;
        int retries;

        Timber.tag("OKHttpRequest").i(StringUtil.concat("onResponse: -------- \n", message, "\n"));
        try {
            JSONObject jsonObject = new JSONObject();
            // Gson detects the top-level shape first; org.json then parses the object. A primitive
            // or an empty array leaves jsonObject empty, so no tag is found and the body is
            // reported as a failure (type 1).
            JsonElement jsonElement = JsonParser.parseString(message);

            if (jsonElement.isJsonObject()) {
                jsonObject = new JSONObject(message);
            } else if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                if (jsonArray.size() > 0) {
                    // If the first element is not an object, getAsJsonObject throws and the outer
                    // catch handles it like unparseable text.
                    jsonObject = new JSONObject(jsonArray.get(0).getAsJsonObject().toString());
                }
            }

            int status = -1;
            String nonce = "";
            if (jsonObject.has("status")) {
                // getInt throws for a non-numeric value such as {"status":"ok"}, sending control
                // to the outer catch. The nonce tag is read only when none of the status tags is
                // present.
                status = jsonObject.getInt("status");
            } else if (jsonObject.has("Status")) {
                status = jsonObject.getInt("Status");
            } else if (jsonObject.has("errorCode")) {
                status = jsonObject.getInt("errorCode");
            } else if (jsonObject.has("statusCode")) {
                status = jsonObject.getInt("statusCode");
            } else if (jsonObject.has("status_code")) {
                status = jsonObject.getInt("status_code");
            } else if (jsonObject.has("result")) {
                status = jsonObject.getInt("result");
            } else if (jsonObject.has("nonce")) {
                nonce = jsonObject.getString("nonce");
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // Type 1 calls onFailed with the body and with an Exception made from it.
                mainHandler.post(new com.elvalio.api.fileApi.ResponseDispatcher(listener, message, 1));
                return;
            }

            if (status == 0 || status == 118) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new com.elvalio.api.fileApi.ResponseDispatcher(listener, message, 2));
            } else if (status == 106 || status == 108 ||
                    status == 109 || status == 110 || !TextUtils.isEmpty(nonce)) {
                // Codes 106, 108, 109 and 110, or a body carrying only a nonce, are handled by
                // retrying the request with a nonce.
                try {
                    // getString throws when the body has a status code but no nonce, for example
                    // {"status":106}, and the catch then fetches a nonce instead. An exception
                    // thrown by requestWithRetry also lands in that catch.
                    ApiClient.nonce = jsonObject.getString("nonce");
                    Timber.tag("OKHttpRequest").d("nonce found: " + ApiClient.nonce + "\n");
                    ApiClient.nonceTimestamp = System.currentTimeMillis();
                    retries = retryCount + 1;
                    String url = this.url;
                    HashMap headers = this.headers;
                    FormDataType formDataType = this.formDataType;
                    HashMap formData = this.formData;
                    String fileName = this.fileName;
                    boolean encrypted = this.encrypted;

                    ApiClient client = this.client;

                    client.requestWithRetry(url, headers, formDataType, formData, fileName, listener, retries, encrypted);
                } catch (Exception e) {
                    // the response carries no usable nonce, so a new one is requested before retrying
                    HashMap nonceRequestFormData = formData;
                    // Credentials are added only to a non-null, empty map. That mutates the same
                    // map the retry will send; a non-empty map is sent unchanged.
                    if (nonceRequestFormData != null && nonceRequestFormData.size() == 0) {
                        ApiClient.addCredentials(nonceRequestFormData);
                    }
                    ResultCallback nonceListener = listener;
                    String uploadUrl = url;
                    HashMap requestHeaders = headers;
                    FormDataType requestFormDataType = formDataType;
                    String requestFileName = fileName;
                    // Passed without incrementing because NonceRetryListener adds one when it
                    // retries.
                    int retries2 = retryCount;
                    boolean isEncrypted = encrypted;

                    NonceRetryListener nonceRetryListener = new NonceRetryListener(this, nonceListener, uploadUrl, requestHeaders, requestFormDataType, nonceRequestFormData, requestFileName, retries2, isEncrypted);
                    // The nonce request is sent to endpoint as form data with the token. Its
                    // response goes to NonceResponseListener, which calls NonceRetryListener with
                    // the nonce or null.
                    FileApiClient.sendAsyncStringRequest(endpoint, null, nonceRequestFormData, token, false, FormDataType.BODY_FORM_DATA, new NonceResponseListener(nonceRetryListener));
                }
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // Any other status, for example {"status":200}, is reported as a failure through
                // type 3.
                mainHandler.post(new ResponseDispatcher(listener, message, 3));
            }
        } catch (Exception parseException) {
            Timber.tag("OKHttpRequest").e("Exception found: %s", parseException.getMessage());
            // A parse or lookup failure counts as success with the raw body (type 4) for
            // unencrypted uploads. For encrypted ones it is an error carrying the exception
            // (ErrorDispatcher type 1).
            if (!encrypted) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new ResponseDispatcher(listener, message, 4));
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new ErrorDispatcher(listener, parseException, message, 1));
            }
        }
    }

}
