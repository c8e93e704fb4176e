/*
 * Wraps three call-forwarding operations against one server route, each run as a two-step
 * exchange. The public method first posts a form asking for a nonce. Its success callback passes
 * the returned string to a private *WithNonce method, which posts an authenticated request
 * carrying a password hash built from that nonce and the stored user name and password. The
 * private methods therefore depend on the nonce from step one and are only reached through their
 * public counterparts. The response body, or the message from the message-only failure callback of
 * either step, goes to the caller's listener; the class is a lazily created singleton.
 */
package com.solnetro.base.data.api.btcl;

import callback.ResultCallback;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import java.util.HashMap;

import timber.log.Timber;

public class BTCLCallForwardingApi {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile BTCLCallForwardingApi instance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static BTCLCallForwardingApi getInstance() {
        if (instance == null) {
            synchronized (BTCLCallForwardingApi.class) {
                if (instance == null) {
                    instance = new BTCLCallForwardingApi();
                }
            }
        }
        return instance;
    }

    /**
     * Asks for a nonce for "CheckCallForwardAvailability", then hands it to
     * sendRequestToCheckCallForwardAvailability, which makes the real call. A failed nonce request
     * reports its message to the listener, and no second request is sent.
     */
    public void checkCallForwardAvailability(BTCLCallForwardingApiListener listener) {
        ApiClient.getInstance2().postForm(getRoute(), getNonceFetchParams("CheckCallForwardAvailability"), new ResultCallback() {

            @Override
            public void onSuccess(String nonce) {
                Timber.d("got nonce success = %s", nonce);
                sendRequestToCheckCallForwardAvailability(nonce, listener);
            }

            @Override
            public void onFailed(String msg) {
                Timber.d("got nonce failed s= %s", msg);
                listener.onFailed(msg);
            }

            @Override
            public void onFailed(Exception e, String url) {

            }
        });
    }


    /**
     * Same two-step flow as checkCallForwardAvailability, for request type "QueryServiceStatus",
     * finishing in queryCallForwardStatusWithNonce.
     */
    public void queryCallForwardStatus(BTCLCallForwardingApiListener listener) {
        ApiClient.getInstance2().postForm(getRoute(), getNonceFetchParams("QueryServiceStatus"), new ResultCallback() {

            @Override
            public void onSuccess(String nonce) {
                Timber.d("got nonce success = %s", nonce);
                queryCallForwardStatusWithNonce(nonce, listener);
            }

            @Override
            public void onFailed(String msg) {
                Timber.d("got nonce failed s= %s", msg);
                listener.onFailed(msg);
            }

            @Override
            public void onFailed(Exception e, String url) {

            }
        });
    }

    /**
     * Same flow for "SetService". The callback holds actionType and serviceCode until the nonce
     * arrives, and only the second request sends them.
     */
    public void setCallForward(String actionType, String serviceCode, BTCLCallForwardingApiListener listener) {
        ApiClient.getInstance2().postForm(getRoute(), getNonceFetchParams("SetService"), new ResultCallback() {

            @Override
            public void onSuccess(String nonce) {
                Timber.d("got nonce success = %s", nonce);
                setCallForwardWithNonce(actionType, serviceCode, nonce, listener);
            }

            @Override
            public void onFailed(String msg) {
                Timber.d("got nonce failed s= %s", msg);
                listener.onFailed(msg);
            }

            @Override
            public void onFailed(Exception e, String url) {

            }
        });
    }


    /**
     * Builds the step-one form from the request type and the stored user name, plus a nonce key
     * with no value; no password goes with this request.
     */
    private HashMap<String, String> getNonceFetchParams(String requestType) {
        HashMap<String, String> nonceFetchParams = new HashMap<>();
        nonceFetchParams.put("requestType", requestType);
        nonceFetchParams.put("user", PreferenceDataManager.getUserName());
        nonceFetchParams.put("nonce", "");

        return nonceFetchParams;
    }

    /**
     * Second step of queryCallForwardStatus. The password field is not the stored password but the
     * result of Util.createMD5Password over the nonce, user name and password, so it is tied to
     * this nonce. The raw response string goes to the listener unparsed.
     */
    private void queryCallForwardStatusWithNonce(String nonce, BTCLCallForwardingApiListener listener) {
        HashMap<String, String> params = new HashMap<>();

        params.put("user", PreferenceDataManager.getUserName());

        String hashedPwd = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        params.put("password", hashedPwd);
        params.put("nonce", nonce);
        params.put("requestType", "QueryServiceStatus");
        ApiClient apiClient = ApiClient.getInstance2();

        apiClient.postFormWithAuth(getRoute(), params, new ResultCallback() {
            @Override
            public void onFailed(Exception e, String fileUrl) {

            }

            @Override
            public void onSuccess(String s) {
                Timber.d("checkCallForwardStatusWithNonce onSuccess %s", s);
                listener.onSuccess(s);
            }

            @Override
            public void onFailed(String s) {
                Timber.d("changePasswordRequestWithNonce onFailed %s", s);
                listener.onFailed(s);
            }
        });
    }

    /**
     * Second step of checkCallForwardAvailability; it sends the same fields as
     * queryCallForwardStatusWithNonce except the request type.
     */
    private void sendRequestToCheckCallForwardAvailability(String nonce, BTCLCallForwardingApiListener listener) {
        HashMap<String, String> params = new HashMap<>();

        params.put("user", PreferenceDataManager.getUserName());

        String hashedPwd = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        params.put("password", hashedPwd);
        params.put("nonce", nonce);
        params.put("requestType", "CheckCallForwardAvailability");
        ApiClient apiClient = ApiClient.getInstance2();

        apiClient.postFormWithAuth(getRoute(), params, new ResultCallback() {
            @Override
            public void onFailed(Exception e, String fileUrl) {

            }

            @Override
            public void onSuccess(String s) {
                Timber.d("sendRequestToCheckCallForwardAvailability onSuccess %s", s);
                listener.onSuccess(s);
            }

            @Override
            public void onFailed(String s) {
                Timber.d("sendRequestToCheckCallForwardAvailability onFailed %s", s);
                listener.onFailed(s);
            }
        });
    }

    /**
     * Second step of setCallForward; it adds serviceCode and ActionType to the common user, hashed
     * password, nonce and request type fields.
     */
    private void setCallForwardWithNonce(String actionType, String serviceCode, String nonce, BTCLCallForwardingApiListener listener) {
        HashMap<String, String> params = new HashMap<>();

        params.put("user", PreferenceDataManager.getUserName());

        String hashedPwd = Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword());
        params.put("password", hashedPwd);
        params.put("nonce", nonce);
        params.put("requestType", "SetService");
        params.put("serviceCode", serviceCode);
        // Unlike the other keys, this one starts with a capital letter; the key string is sent as
        // written, so changing its case changes the request.
        params.put("ActionType", actionType);
        ApiClient apiClient = ApiClient.getInstance2();

        apiClient.postFormWithAuth(getRoute(), params, new ResultCallback() {
            @Override
            public void onFailed(Exception e, String fileUrl) {

            }

            @Override
            public void onSuccess(String s) {
                Timber.d("checkCallForwardStatusWithNonce onSuccess %s", s);
                listener.onSuccess(s);
            }

            @Override
            public void onFailed(String s) {
                Timber.d("changePasswordRequestWithNonce onFailed %s", s);
                listener.onFailed(s);
            }
        });
    }


    /**
     * Both the nonce fetch and the authenticated call of every operation post to this one relative
     * route, trailing "?" included.
     */
    private String getRoute() {
        return "api/v2/btclCallForward.jsp?";
    }


    /**
     * Callback for callers: onSuccess receives the server's raw response body, and onFailed
     * receives the message from whichever of the two steps failed.
     */
    public interface BTCLCallForwardingApiListener {
        void onSuccess(String response);

        void onFailed(String s);
    }
}
