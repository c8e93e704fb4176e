/*
 * Builds payment-gateway form requests against three routes using the stored user name. The nonce
 * requests send blank password and nonce fields. getNonce, exposed as extractNonce, reads the
 * nonce from a reply, and makeAgreementDetailsRequest then sends the password hashed with it.
 * makeRequestForAgreementDetailsBkash chains these two steps through a wrapping callback. The
 * makeNonceRequest overload that takes a URL validates the endpoint and sends through
 * FileApiClient instead of ApiClient's route-based post.
 */
package com.solnetro.base.data.api;

import android.text.TextUtils;
import android.util.Patterns;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.api.fileApi.ApiResponseHandler;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.api.fileApi.FormDataType;

import java.security.InvalidParameterException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;

import timber.log.Timber;

public class PaymentApi {

    private static String route = "api/v2/paymentAPI.jsp";
    private static String routePaymentModule = "paymentGateway/api/v2/paymentAPI.jsp?";
    private static String routeBkash = "api/v2/bkashPaymentApi.jsp";

    public static String extractNonce(String response) {
        return getNonce(response);
    }

    public static void requestAgreementDetails(String nonce, String paymentMode, ResultCallback apiResponseListener) {
        makeAgreementDetailsRequest(nonce, paymentMode, apiResponseListener);
    }

    /**
     * Returns null when the reply has no nonce key or is not valid JSON; the JSONException is only
     * printed.
     */
    private static String getNonce(String response) {
        String nonce = null;
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.has("nonce")) nonce = responseObj.getString("nonce");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return nonce;
    }

    private static void makeAgreementDetailsRequest(String nonce, String paymentMode, ResultCallback apiResponseListener) {
        String userName = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();
        // The hash depends on the nonce, user name and stored password, so this request must
        // follow a nonce request whose reply supplied that nonce.
        password = Util.createMD5Password(nonce, userName, password);

        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("type", paymentMode);
        p.put("amount", "");

        ApiClient.getInstance2().postFormWithAuth(routeBkash, p, apiResponseListener);
    }

    public static void makeNonceRequest(ResultCallback apiResponseListener, String paymentMode, String apiEndPointUrl) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String nonce = "";
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("type", paymentMode);
        p.put("amount", "");

        ApiClient.getInstance2();
        // A null listener is only logged and nothing is sent, because no outcome could be
        // reported.
        if (apiResponseListener == null) {
            Timber.tag("OKHttpRequest").d("apiResponseListener null");
        } else {
            // An empty URL, or one that fails the Patterns.WEB_URL check, is rejected before
            // sending, and both onFailed overloads are called with "Invalid URL".
            if (TextUtils.isEmpty(apiEndPointUrl) || !Patterns.WEB_URL.matcher(apiEndPointUrl).matches()) {
                apiResponseListener.onFailed("Invalid URL");
                apiResponseListener.onFailed(new InvalidParameterException("Invalid URL"), "Invalid URL");
                return;
            }
            // Passes the field map twice, uses form-data body encoding and wraps the listener in
            // ApiResponseHandler so the reply reaches the caller's callback.
            FileApiClient.sendAsyncStringRequest(apiEndPointUrl, p, p, null, false, FormDataType.BODY_FORM_DATA,
                    new ApiResponseHandler(apiResponseListener));
        }
    }

    /**
     * The second argument is sent as the type field and the nonce field stays blank. The amount
     * goes through String.valueOf, so 12.5f becomes "12.5" and 10f becomes "10.0".
     */
    public static void makeRedirectUrlRequest(ResultCallback apiResponseListener, String nonce, float amount) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String apiNonce = "";
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", apiNonce);
        p.put("type", nonce);
        p.put("amount", String.valueOf(amount));
        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    public static void makeNonceRequest(ResultCallback apiResponseListener, String paymentMode) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String nonce = "";
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("type", paymentMode);
        p.put("amount", "");

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    public static void makeNonceRequestForBkash(ResultCallback apiResponseListener, String paymentMode) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String nonce = "";
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("type", paymentMode);
        p.put("amount", "");

        ApiClient.getInstance2().postFormWithAuth(routeBkash, p, apiResponseListener);
    }

    public static void makeRequestForAgreementDetailsBkash(ResultCallback apiResponseListener, String paymentMode) {

        // Wraps the caller's listener. On success it continues to the agreement request with the
        // extracted nonce, and it forwards both failure forms unchanged. The caller therefore sees
        // only the final reply or the first failure.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.d("bkash 1st Response: %s", response);
                // If the first reply has no nonce, extractNonce gives null, and that null is still
                // passed on to requestAgreementDetails.
                String nonce = PaymentApi.extractNonce(response);
                Timber.d("bkash nonce: %s", nonce);
                PaymentApi.requestAgreementDetails(nonce, paymentMode, apiResponseListener);
            }

            @Override
            public void onFailed(Exception e, String msg) {
                apiResponseListener.onFailed(e, msg);
            }

            @Override
            public void onFailed(String msg) {
                apiResponseListener.onFailed(msg);
            }
        };

        PaymentApi.makeNonceRequestForBkash(listener, paymentMode);
    }
}
