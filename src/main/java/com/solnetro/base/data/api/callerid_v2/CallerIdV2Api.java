/*
 * Fetches and updates the user's caller ID over a single HTTP route through one shared instance.
 * An update first posts the stored user name to get a nonce. It then adds a password derived from
 * that nonce, the user name and the stored password, posts the update, and reports the outcome to
 * a CallerIdApiListener. A fetch posts type "get", parses the reply into one or more caller IDs
 * and stores the first as the user's phone number. The nonce-fetch parameters live in one static
 * map that every request reuses.
 */
package com.solnetro.base.data.api.callerid_v2;

import callback.ResultCallback;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CallerIdV2Api {

    /**
     * Shared by every call through getNonceFetchParams. It holds only the "user" entry, which is
     * overwritten each time, so every caller gets the same map instance back.
     */
    private static final HashMap<String, String> nonceParams = new HashMap<>();
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction finishes.
     */
    private static volatile CallerIdV2Api instance;

    public static CallerIdV2Api getInstance() {

        if (instance == null) {
            synchronized (CallerIdV2Api.class) {
                if (instance == null) {
                    instance = new CallerIdV2Api();
                }
            }
        }

        return instance;
    }

    private HashMap<String, String> getNonceFetchParams() {

        // "user" is refreshed on every call from the currently stored user name.
        nonceParams.put("user", PreferenceDataManager.getUserName());

        return nonceParams;
    }

    // "callerID" may come back as a single string or as an array of strings
    private static ArrayList<String> parseCallerIds(String cmpResponse) {

        Timber.d("parseCallerIds = %s", cmpResponse);
        try {
            final JSONObject jObj = new JSONObject(cmpResponse);

            // Returns a list only when statusCode reads as the string "0" and callerID is present.
            // Otherwise, or when the text isn't valid JSON, control falls through to return null.
            // Example: {"statusCode":"0","callerID":"123"} gives [123].
            if (jObj != null && jObj.has("statusCode") && "0".equals(jObj.getString("statusCode")) && jObj.has("callerID")) {
                ArrayList<String> callerIds = new ArrayList<>();

                // The array form is chosen when callerID itself holds a JSON array.
                JSONArray jArray = jObj.optJSONArray("callerID");
                if (jArray != null) {
                    for (int i = 0; i < jArray.length(); i++) {
                        // optString turns a JSON null element into an empty string and any other
                        // element into its text form.
                        callerIds.add(jArray.optString(i));
                    }
                } else {
                    callerIds.add(jObj.getString("callerID"));
                }

                return callerIds;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * statusCode 0 calls onSuccess and any other code calls onFailed. A reply that isn't JSON or
     * lacks statusCode also calls onFailed.
     */
    private void sendRequestToUpdateCallerId(HashMap<String, String> params, CallerIdApiListener listener) {
        ApiClient apiClient = ApiClient.getInstance2();

        apiClient.postFormWithAuth(getRoute(), params, new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.i("sendRequestToUpdateCallerId onSuccess " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("statusCode");
                    Timber.i("sendRequestToUpdateCallerId status " + status);
                    if (status == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.i("JSONException " + e.toString());
                    listener.onFailed();
                }
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            @Override
            public void onFailed(String s) {
                Timber.i("sendRequestToUpdateCallerId onFailed " + s);
                listener.onFailed();
            }
        });

    }

    /**
     * The update params are built up front but can't be sent until a nonce arrives, because the
     * password field depends on it. updatePhone true is sent as "1" and false as "0".
     */
    public void updateCallerId(final String callerID, final String newCallerID, final boolean updatePhone, CallerIdApiListener listener) {

        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "update");
        params.put("callerID", callerID);
        params.put("newCallerID", newCallerID);
        params.put("user", PreferenceDataManager.getUserName());

        if(updatePhone) {
            params.put("updatePhone", "1");
        } else {
            params.put("updatePhone", "0");
        }

        ApiClient apiClient = ApiClient.getInstance2();

        // The nonce request carries only the user name. params is captured by this callback and
        // completed here once the nonce comes back.
        apiClient.postForm(getRoute(), getNonceFetchParams(), new ResultCallback() {

            @Override
            public void onSuccess(String nonce) {
                Timber.i("onSuccess nonce " + nonce);

                // The password is computed from this particular nonce, so it is sent together with
                // that same nonce in the update.
                params.put("password", Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword()));
                params.put("nonce", nonce);
                // A failed nonce fetch ends in onFailed below, so the update request is never
                // sent.
                sendRequestToUpdateCallerId(params, listener);
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            @Override
            public void onFailed(String str) {
                Timber.i("onFailed " + str);
                listener.onFailed();
            }
        });

    }

    /**
     * Fire-and-forget fetch with no listener. Success only updates the stored phone number, and
     * every other outcome only logs.
     */
    public void handleCallerId() {

        Timber.d("handleCallerId called");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "get");

        ApiClient.getInstance2().postInBackground(getRoute(), params, getNonceFetchParams(), new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                Timber.d("handleCallerId onSuccess s %s", s);

                ArrayList<String> callerIds = parseCallerIds(s);

                if (callerIds != null && !callerIds.isEmpty()) {
                    // When several caller IDs come back, only the first is kept. For ["111","222"]
                    // the stored phone number becomes 111.
                    String callerId = callerIds.get(0);
                    Timber.d("handleCallerId parseCallerIds callerId: %s", callerId);
                    PreferenceDataManager.setUserPhoneNo(callerId);
                } else {
                    Timber.e("handleCallerId parseCallerIds onFailed: empty callerIds");
                }
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            @Override
            public void onFailed(String s) {
                Timber.e("handleCallerId onFailed: %s", s);
            }
        });
    }


    /**
     * Every request in this class, the nonce fetch included, posts to this one route. The requests
     * differ only in their params.
     */
    private String getRoute() {
        return "/api/v2/callerIDAPI.jsp";
    }
}
