/*
 * Builds the domain bill requests for a single route in two steps. A nonce request goes out with
 * the stored user name but blank nonce, password and token. getNonce pulls the nonce from that
 * reply, and the caller passes it to the token-check or payment methods. Those send the stored
 * password hashed with that nonce by Util.createMD5Password. Every request posts through
 * ApiClient.getInstance2().postFormWithAuth and reports to the given ResultCallback, and none
 * checks connectivity first.
 */
package com.solnetro.base.data.api;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;

public class DomainBillPayApi {

    private static String TAG = "DomainBillPayApi";
    private static String route = "api/v2/btclBillPayment.jsp";

    public static void billPaymentRequestWithNonce(ResultCallback apiResponseListener, String paymentToken, String bill, String nonce) {
        String userName = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();
        // The password field carries a hash of the nonce, user name and stored password, so the
        // value changes with each nonce. The nonce itself is sent alongside it so the two can be
        // matched.
        password = Util.createMD5Password(nonce, userName, password);
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("nonce", nonce);
        p.put("password", password);
        p.put("billType", "domainBill");
        p.put("requestType", "billPayment");
        p.put("paymentToken", paymentToken);
        p.put("amount", bill);

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    /**
     * Same fields as billPaymentRequestWithNonce, with an otp field added.
     */
    public static void billPaymentRequestWithNonceAndOTP(ResultCallback apiResponseListener, String paymentToken, String bill, String nonce, String otp) {
        String userName = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();
        password = Util.createMD5Password(nonce, userName, password);
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("nonce", nonce);
        p.put("password", password);
        p.put("billType", "domainBill");
        p.put("requestType", "billPayment");
        p.put("paymentToken", paymentToken);
        p.put("amount", bill);
        p.put("otp", otp);

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    /**
     * Sends requestType tokenCheck with the payment token and no amount field, the same request
     * type that makeNonceRequest uses.
     */
    public static void fetchDomainBillInfoWithNonce(ResultCallback apiResponseListener, String paymentToken, String nonce) {
        String userName = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();
        password = Util.createMD5Password(nonce, userName, password);
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("nonce", nonce);
        p.put("password", password);
        p.put("billType", "domainBill");
        p.put("requestType", "tokenCheck");
        p.put("paymentToken", paymentToken);

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    /**
     * Returns null when the reply has no nonce key or is not valid JSON. The JSONException is
     * printed rather than thrown, so callers must handle a null nonce.
     */
    public static String getNonce(String response) {
        String nonce = null;
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.has("nonce")) nonce = responseObj.getString("nonce");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return nonce;
    }

    public static void makeNonceRequest(ResultCallback apiResponseListener) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        final String nonce = "";
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("nonce", nonce);
        p.put("password", password);
        p.put("billType", "domainBill");
        p.put("requestType", "tokenCheck");
        p.put("paymentToken", "");

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    /**
     * Differs from makeNonceRequest only in sending requestType billPayment with a blank amount,
     * matching the fields of the payment request.
     */
    public static void makeNonceRequestForBillPay(ResultCallback apiResponseListener) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String nonce = "";
        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("nonce", nonce);
        p.put("password", password);
        p.put("billType", "domainBill");
        p.put("requestType", "billPayment");
        p.put("paymentToken", "");
        p.put("amount", "");

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }
}
