/*
 * Fetches a group's details from the server in the background and reports the parsed result or an
 * error to a listener. get builds a request from the group id, the stored user name and the type
 * "groupInfo", then hands it and the route to ApiClient's background fetch. The callback parses
 * the reply into a GroupDetailsResponse with Gson. A lazily created singleton, guarded by
 * double-checked locking, supplies the shared instance.
 */
package com.solnetro.base.data.api.group;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import callback.ResultCallback;

import java.lang.reflect.Type;

public class GroupDetailsApi {

    /**
     * Read once, when the class is initialised, so later changes to the stored name do not show up
     * here; get asks PreferenceDataManager again on each call.
     */
    private static final String userName = PreferenceDataManager.getUserName();

    /**
     * volatile lets double-checked locking hand other threads a fully constructed instance rather
     * than a half-built one.
     */
    private static volatile GroupDetailsApi instance;

    public static GroupDetailsApi getInstance(){

        // The unlocked check is the fast path once the instance exists; the second check under the
        // lock stops two threads that both saw null from each creating an instance.
        if(instance == null){
            synchronized (GroupDetailsApi.class){

                if(instance == null){
                    instance = new GroupDetailsApi();
                }
            }
        }

        return instance;
    }

    /**
     * Returns at once, and the listener is called later from the fetch callback.
     */
    public void get(String groupId, GroupDetailsFetchListener listener) {

        GroupDetailsFetchRequest request = GroupDetailsFetchRequest.newBuilder()
                .withGroupID(groupId)
                .withUserName(PreferenceDataManager.getUserName())
                .withType("groupInfo")
                .build();

        ApiClient apiClient = ApiClient.getInstance2();

        apiClient.fetchInBackground(new ResultCallback() {
            @Override
            public void onFailed(Exception exception, String s) {

            }

            @Override
            public void onSuccess(String result) {
                GroupDetailsResponse groupDetailsResponse;
                try {

                    // For a non-generic class the captured Type is just
                    // GroupDetailsResponse.class; the TypeToken form would also work if the target
                    // became generic.
                    Type typeOfS = new TypeToken<GroupDetailsResponse>() {
                    }.getType();

                    // The listener is called outside this block, so an exception it throws is not
                    // reported to it a second time.
                    groupDetailsResponse = new Gson().fromJson(result, typeOfS);
                } catch (Exception e) {
                    // Malformed or mismatched JSON ends here: the listener gets the exception with
                    // a null response, and the return stops a second onDone.
                    e.printStackTrace();
                    listener.onDone(e, null);
                    return;
                }
                listener.onDone(null, groupDetailsResponse);
            }

            @Override
            public void onFailed(String error) {
                // A null error becomes a localized "no response" message, so on this path the
                // listener always receives a non-null exception.
                if (error == null) {
                    listener.onDone(new Exception(Supplier.getString(R.string.noResponseFromServer)), null);
                } else {
                    listener.onDone(new Exception(error), null);
                }
            }
        }, request, getRoute());
    }

    /**
     * Passed to fetchInBackground together with the request.
     */
    private String getRoute() {
        return "/api/v2/groupInfo.jsp";
    }

}
