/*
 * Turns the outcome of an HTTP request into ResultCallback calls, each posted to the main looper
 * through a new Handler. The constructor used sets mode. Mode 0 passes a successful body straight
 * on. Any other mode parses the body as JSON, reads a status code from the first known tag, and
 * routes it to success or failure through ResponseDispatcher result types. Transport errors and
 * error responses are forwarded through ExceptionNotifier and ErrorDispatcher.
 */
package com.elvalio.api.fileApi;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;
import response.ResponseListener2;
import timber.log.Timber;

public final class ApiResponseHandler extends ResponseListener2 {

    // Primitives
    public final boolean jsonMode;
    /**
     * Mode is 0 from the one-argument constructor and 1 from the two-argument one. 0 passes bodies
     * through; any other value checks the status code.
     */
    public final int mode;

    // References
    public final ResultCallback listener;

    public ApiResponseHandler(final ResultCallback listener) {
        mode = 0;
        jsonMode = false;
        this.listener = listener;
    }

    /**
     * The int argument is ignored. Choosing this overload is what selects mode 1 and status-code
     * checking.
     */
    public ApiResponseHandler(final ResultCallback listener, int unused) {
        mode = 1;
        this.listener = listener;
        jsonMode = false;
    }

    @Override
    public final void onError(Exception exception) {
        // Both branches post an ExceptionNotifier, and its run() makes the same calls for types 1
        // and 2. In either mode the listener gets onFailed with the exception's message, then
        // onFailed with the exception and an empty message.
        switch (mode) {
            case 0: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ExceptionNotifier(listener, exception, 1));
                break;
            }
            default: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ExceptionNotifier(listener, exception, 2));
                break;
            }
        }
    }

    @Override
    public final void onErrorResponse(Exception exception, String message) {
        // ErrorDispatcher treats types 2 and 3 alike: onFailed with the exception's message, then
        // onFailed with the exception and the server message.
        switch (mode) {
            case 0: {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new ErrorDispatcher(listener, exception, message, 2));
                break;
            }
            default: {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new ErrorDispatcher(listener, exception, message, 3));
                break;
            }
        }
    }

    @Override
    public final void onResponse(String message) {
        String response = message;
        switch (mode) {
            case 0:
                // jsonMode decides whether the response is passed on as JSON
                boolean jsonMode = this.jsonMode;
                ResultCallback resultCallback = listener;
                // Type 5 makes ResponseDispatcher call onSuccess with the raw body.
                if (!jsonMode) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new ResponseDispatcher(resultCallback, response, 5));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new com.google.firebase.concurrent.a(21, listener, jsonObject));
                    } catch (JSONException jsonException) {
                        // A body that is not a JSON object still reaches the listener as a
                        // success: type 6 calls onSuccess with the raw text, and the parse error
                        // is only logged.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new ResponseDispatcher(listener, response, 6));
                        Timber.tag("OKHttpRequest").e("apiResponseListener OKHttpRequest error: %s", jsonException.getMessage());
                    }
                }
                break;

            default:
                // -1 stands for a status tag whose value is not a number; it falls to the failure
                // branch below. A reply with no status tag returns before the checks.
                int statusCode = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only the first tag found in this order is read, so {"status":5,"result":0}
                    // yields 5 and fails. optInt also accepts a numeric string, so {"Status":"0"}
                    // counts as success.
                    if (jsonObject.has("status")) {
                        statusCode = jsonObject.optInt("status", -1);
                    } else if (jsonObject.has("Status")) {
                        statusCode = jsonObject.optInt("Status", -1);
                    } else if (jsonObject.has("errorCode")) {
                        statusCode = jsonObject.optInt("errorCode", -1);
                    } else if (jsonObject.has("statusCode")) {
                        statusCode = jsonObject.optInt("statusCode", -1);
                    } else if (jsonObject.has("status_code")) {
                        statusCode = jsonObject.optInt("status_code", -1);
                    } else if (jsonObject.has("result")) {
                        statusCode = jsonObject.optInt("result", -1);
                    } else {
                        // No status tag in the response
                        new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(listener, response, 7));
                        // Returning skips the status checks below. The type 7 dispatch just posted
                        // calls onFailed with the body and with an Exception built from it.
                        return;
                    }

                } catch (JSONException e) {
                    // jsonMode and resultCallback are the locals declared under case 0. A switch
                    // body is one scope, so they are reused here by assignment rather than
                    // redeclared.
                    jsonMode = this.jsonMode;
                    resultCallback = listener;

                    if (!jsonMode) {
                        // Type 11 has no case of its own in ResponseDispatcher, so its default
                        // branch calls onSuccess with the unparsed body.
                        new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(resultCallback, response, 11));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new androidx.camera.camera2.internal.i_2(listener, 14, e, response));
                    }
                    return;
                }

                // Evaluate parsed status code
                if (statusCode == 0 || statusCode == 118) {
                    // Codes 0 and 118 count as success (type 8, onSuccess). Any other value ends
                    // in the failure branch, type 10, which calls onFailed twice. That includes -1
                    // from a non-numeric tag, and for example {"status":2}.
                    new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(listener, response, 8));
                } else {
                    // Handle Nonce invalidation cases
                    if (statusCode == 106 || statusCode == 108 || statusCode == 110) {
                        // 106, 108 and 110 are passed on as success (type 9) and only logged; no
                        // nonce is fetched here. Unlike UploadResponseHandler, 109 is not in this
                        // set.
                        new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(listener, response, 9));
                        Timber.tag("FileApi").d("Need nonce again");
                    } else {
                        // Default error handling
                        new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(listener, response, 10));
                    }
                }
                break;
        }
    }
}
