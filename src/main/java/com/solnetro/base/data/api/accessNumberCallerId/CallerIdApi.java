/*
 * Adds, lists and removes caller IDs by posting a type field (add, get or remove) to one server
 * route through ApiClient.getInstance2().postInBackground. Each request also sends the map from
 * getNonceFetchParams, refreshed with the saved user name just before the call. Responses are JSON
 * with a status field where "0" means success; parseCallerIds and isStatusZero read it, and each
 * result goes to the caller's listener with a null error on success.
 */
package com.solnetro.base.data.api.accessNumberCallerId;

import android.text.TextUtils;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class CallerIdApi {

    /**
     * One shared map is passed to every request; "user" is set from the saved user name on every call.
     */
    private static final HashMap<String, String> nonceParams = new HashMap<>();
    /**
     * volatile lets the unlocked first check in getInstance see a fully built object; the second
     * check inside the lock stops two threads that both saw null from each making one.
     */
    private static volatile CallerIdApi instance;

    public static CallerIdApi getInstance() {
        if (instance == null) {
            synchronized (CallerIdApi.class) {
                if (instance == null) {
                    instance = new CallerIdApi();
                }
            }
        }

        return instance;
    }


    /**
     * Returns the shared static map itself, not a copy, so every request holds the same object.
     */
    private HashMap<String, String> getNonceFetchParams() {
        nonceParams.put("user", PreferenceDataManager.getUserName());

        return nonceParams;
    }

    /**
     * Returns the list only when status is "0" and a callerID key exists; any other status, a
     * missing key or text that is not JSON gives null, which get() forwards to its listener as the
     * result.
     */
    private static ArrayList<String> parseCallerIds(String response) {
        Timber.i("parseCallerIds = " + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("status") && "0".equals(jsonObject.getString("status")) && jsonObject.has("callerID")) {
                ArrayList<String> callerIdList = new ArrayList<>();
                // Array or single value is decided by the type of the callerID value:
                // {"status":"0","callerID":["a","b"]} gives [a, b], and
                // {"status":"0","callerID":"a"} gives [a].
                JSONArray callerIds = jsonObject.optJSONArray("callerID");
                if (callerIds != null) {
                    for (int i = 0; i < callerIds.length(); i++) {
                        callerIdList.add(callerIds.optString(i));
                    }
                } else {
                    callerIdList.add(jsonObject.getString("callerID"));
                }

                return callerIdList;
            }
        } catch (Exception x) {
            x.printStackTrace();
        }

        return null;
    }

    private static boolean isStatusZero(String response) {
        try {
            // optString gives an empty string when status is absent, so a reply without it counts
            // as failure, as does a body that is not JSON.
            return "0".equals(new JSONObject(response).optString("status"));
        } catch (Exception x) {
            return false;
        }
    }

    private String getRoute() {
        String route = "/api/callerIDAPI.jsp";
        return route;
    }


    public void add(String callerId, CallerIdAddRemoveRequestListener listener) {
        String route = getRoute();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "add");
        params.put("callerID", callerId);
        // onFailed(Exception, String) is left empty here, so that path does not reach the
        // listener; only onSuccess and onFailed(String) call it.
        ApiClient.getInstance2().postInBackground(route, params, getNonceFetchParams(), new ResultCallback() {

            @Override
            public void onFailed(Exception e, String s) {
            }

            @Override
            public void onSuccess(String s) {
                Timber.i("add onSuccess s " + s);
                // Only a zero status counts as success.
                if (isStatusZero(s)) {
                    listener.onDone(null);
                } else {
                    listener.onDone(new Exception("Unsuccessful"));
                }
            }

            @Override
            public void onFailed(String s) {
                Timber.i("add onFailed s " + s);
                // A body mentioning both "status" and "1" gives the unsuccessful message;
                // otherwise the body itself is the message.
                if (!TextUtils.isEmpty(s) && s.contains("status") && s.contains("1")) {
                    listener.onDone(new Exception(Supplier.getString(R.string.unsuccessful)));
                } else {
                    listener.onDone(new Exception(s));
                }
                Timber.i(s);

            }
        });
    }

    public void get(CallerIdFetchListener listener) {
        String route = getRoute();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "get");
        ApiClient.getInstance2().postInBackground(route, params, getNonceFetchParams(), new ResultCallback() {

            @Override
            public void onFailed(Exception e, String s) {
            }

            @Override
            public void onSuccess(String s) {
                Timber.i("get onSuccess s " + s);
                // The error is always null on success, but the list is null when parseCallerIds
                // rejects the body, so a null error does not guarantee a list.
                listener.onFetchCallerId(null, parseCallerIds(s));
            }

            @Override
            public void onFailed(String s) {
                Timber.i("get onFailed s " + s);
                // On failure the list is null and the error message is the raw response body.
                listener.onFetchCallerId(new Exception(s), null);
                Timber.i(s);

            }
        });
    }

    public void remove(String callerId, CallerIdAddRemoveRequestListener listener) {
        String route = getRoute();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "remove");
        params.put("callerID", callerId);
        ApiClient.getInstance2().postInBackground(route, params, getNonceFetchParams(), new ResultCallback() {

            @Override
            public void onFailed(Exception e, String s) {
            }

            @Override
            public void onSuccess(String s) {
                Timber.i("remove onSuccess " + s);
                // Same rule as add: only a "0" status passes, and any other reply becomes an
                // "Unsuccessful" error.
                if (isStatusZero(s)) {
                    listener.onDone(null);
                } else {
                    listener.onDone(new Exception("Unsuccessful"));
                }
            }

            @Override
            public void onFailed(String s) {
                Timber.i("remove onFailed " + s);
                // Unlike add, the body is always used as the error message, with no status check.
                listener.onDone(new Exception(s));
                Timber.i(s);

            }
        });
    }
}
