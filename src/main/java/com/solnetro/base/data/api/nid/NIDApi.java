/*
 * Fetches national ID details for an ID number and date of birth from a single route. One overload
 * checks connectivity and then queues a plain background post that reports to a ResultCallback.
 * The other first fetches a nonce with blank fields. It then fills the user, a password digest and
 * the nonce into the request map and posts it with auth. sendRequestWithNonceForDetails turns the
 * JSON statusCode of that reply into NIDApiListener success or failure.
 */
package com.solnetro.base.data.api.nid;

import android.content.Context;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import callback.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NIDApi {

    /**
     * Used by both overloads and by sendRequestWithNonceForDetails.
     */
    private static String route="api/v2/getNIDDetails.jsp";
    private static volatile NIDApi instance = null;

    public static NIDApi getInstance() {
        if (instance == null) {
            synchronized (NIDApi.class) {
                if (instance == null) {
                    instance = new NIDApi();
                }
            }
        }
        return instance;
    }

    /**
     * onFailed receives either an error message from the client or the raw response body.
     */
    public interface NIDApiListener {
        void onSuccess(String result);

        void onFailed(String message);
    }

    /**
     * When offline, the callback gets a localized connection-error string right away and no
     * request is queued.
     */
    public void getNIDDetailsInfo(String nidNo, String dob, ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();

        map.put("nidNumber", nidNo);
        map.put("dateOfBirth", dob);

        Context context = AppContext.getAccess().getContext();
        if (Util.hasConnection(context)) {
            ApiClient.getInstance2().postInBackgroundQueued(route, map, null, callback, false);
        } else {
            callback.onFailed(Supplier.getString(R.string.error_connection_to_signup_server_failed));
        }
    }

    /**
     * The nonce and password are empty placeholders that the nonce callback overwrites before the
     * second post.
     */
    public void getNIDDetailsInfo(String nidNo, String dob, NIDApiListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user", PreferenceDataManager.getUserName());
        map.put("nonce", "");
        map.put("password", "");

        map.put("nidNumber", nidNo);
        map.put("dateOfBirth", dob);

        ApiClient apiClient = ApiClient.getInstance2();
        // Shadows the static field with the same value.
        String route = NIDApi.route;
        HashMap<String, String> params = getNonceFetchParams();

        apiClient.postForm(route, params, new ResultCallback() {
            @Override
            public void onSuccess(String nonce) {
                Timber.d("onSuccess nonce "+ nonce);
                // The username and password are read from preferences when the nonce arrives, not
                // when the call is made.
                map.put("password", Util.createMD5Password( nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()));
                map.put("nonce", nonce);

                sendRequestWithNonceForDetails(map, listener);
            }

            @Override
            public void onFailed(Exception exception, String s) {

            }

            @Override
            public void onFailed(String error) {
                Timber.e("onFailed "+error);
                listener.onFailed(error);
            }
        });
    }


    /**
     * Only statusCode 0 is success, and the full body goes to onSuccess. A nonzero code,
     * unparsable JSON or a missing statusCode key makes getInt throw, and the raw body goes to
     * onFailed.
     */
    private void sendRequestWithNonceForDetails(HashMap<String,String> map,  NIDApiListener listener) {
        ApiClient apiClient = ApiClient.getInstance2();
        apiClient.postFormWithAuth(route, map, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Timber.d("sendRequestToUpdateCallerId onSuccess " + result);
                JSONObject jSONResult;
                try {
                    jSONResult = new JSONObject(result);
                    int status_code = jSONResult.getInt("statusCode");
                    Timber.d("sendRequestToUpdateCallerId status " + status_code);
                    if (status_code == 0) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailed(result);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.d("JSONException " + e.toString());
                    listener.onFailed(result);
                }

            }

            @Override
            public void onFailed(Exception exception, String s) {

            }

            @Override
            public void onFailed(String result) {
                Timber.d("sendRequestToUpdateCallerId onFailed " + result);
                listener.onFailed(result);
            }
        });
    }

    /**
     * Carries every key of the detail request, but all are blank except user. The real ID number
     * and date of birth are sent only in the second post.
     */
    private HashMap<String,String> getNonceFetchParams() {
        HashMap<String,String> params=new HashMap<>();
        params.put("user",PreferenceDataManager.getUserName());
        params.put("nonce","");
        params.put("password","");

        params.put("nidNumber","");
        params.put("dateOfBirth","");
        return params;
    }
}
