/*
 * Requests the account's recharge history from time 0 up to now, with requestType BOTH.
 * getRechargeHistory sends a blank password and nonce on a queued background post.
 * makeNonceRequest sends the same fields through postFormWithAuth. makeRechargeHistoryRequest
 * sends them again with the stored password hashed together with a given nonce by
 * Util.createMD5Password.
 */
package com.solnetro.base.data.api;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import java.util.HashMap;

import callback.ResultCallback;

public class RechargeApi {

    private static final String TAG = "RechargeApi";
    private static final String route = "/api/v2/rechargeHistory.jsp?";

    public static void getRechargeHistory(ResultCallback apiResponseListener) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String nonce = "";
        String fromtime = "0";
        // Times are epoch milliseconds written as decimal strings. toTime and currentTime come
        // from separate clock reads, so they can differ by a millisecond.
        String toTime = System.currentTimeMillis() + "";
        String currentTime = System.currentTimeMillis() + "";
        String requestType = "BOTH";

        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("fromTime", fromtime);
        p.put("toTime", toTime);
        p.put("currentTime", currentTime);
        p.put("requestType", requestType);

        // Unlike the two private requests, this one goes through the queued background post with
        // false as the final flag instead of postFormWithAuth.
        ApiClient.getInstance2().postInBackgroundQueued(route, p, null, apiResponseListener, false);
    }

    private static void makeNonceRequest(ResultCallback apiResponseListener) {
        String userName = PreferenceDataManager.getUserName();
        String password = "";
        String nonce = "";
        String fromtime = "0";
        String toTime = System.currentTimeMillis() + "";
        String currentTime = System.currentTimeMillis() + "";
        String requestType = "BOTH";

        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("fromTime", fromtime);
        p.put("toTime", toTime);
        p.put("currentTime", currentTime);
        p.put("requestType", requestType);

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

    private static void makeRechargeHistoryRequest(String nonce, ResultCallback apiResponseListener) {
        String userName = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();
        // Hashed from the nonce, user name and stored password, so the value sent changes with
        // each nonce while the nonce field carries the nonce itself.
        password = Util.createMD5Password(nonce, userName, password);
        String fromtime = "0";
        String toTime = System.currentTimeMillis() + "";
        String currentTime = System.currentTimeMillis() + "";
        String requestType = "BOTH";

        HashMap<String, String> p = new HashMap<>();
        p.put("user", userName);
        p.put("password", password);
        p.put("nonce", nonce);
        p.put("fromTime", fromtime);
        p.put("toTime", toTime);
        p.put("currentTime", currentTime);
        p.put("requestType", requestType);

        ApiClient.getInstance2().postFormWithAuth(route, p, apiResponseListener);
    }

}
