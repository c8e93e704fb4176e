/*
 * Sends organogram requests to the pbxContact route through one shared instance. addLevel and get
 * each build an AdvanceSearchRequest that differs in type and isProfileUpdate. Each hands that
 * request and a callback to ApiClient.fetchInBackground, and turns the reply into a call to
 * AdvancedSearchListener.onResultReceived(error, result). A successful reply is parsed with Gson
 * into AdvanceSearchResult, while a parse failure or a failed request is passed on as the error
 * with a null result.
 */
package com.solnetro.base.data.api.contact.advanced_search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.dialer.appdata.R;

import callback.ResultCallback;

import java.lang.reflect.Type;
import java.util.List;

public class AdvancedContactSearchApi {


    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile AdvancedContactSearchApi instance;

    public static AdvancedContactSearchApi getInstance() {

        if (instance == null) {
            synchronized (AdvancedContactSearchApi.class) {
                if (instance == null) {
                    instance = new AdvancedContactSearchApi();
                }
            }
        }

        return instance;
    }

    /**
     * Sends type createNewLabel with isProfileUpdate fixed at "1". The levels list goes into the
     * body as given.
     */
    public void addLevel(List<Level> levels, AdvancedSearchListener advancedSearchListener) {

        AdvanceSearchRequest body = AdvanceSearchRequest
                .newBuilder()
                .withType("createNewLabel")
                .withUserName(PreferenceDataManager.getUserName())
                .withLevel(levels)
                .withIsProfileUpdate("1")
                .build();

        ApiClient apiClient = ApiClient.getInstance2();

        apiClient.fetchInBackground(new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    Type type = new TypeToken<AdvanceSearchResult>() {
                    }.getType();
                    // Gson returns null for an empty reply, so the listener can receive a null
                    // error and a null result together.
                    AdvanceSearchResult result = new Gson().fromJson(s, type);
                    advancedSearchListener.onResultReceived(null, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    advancedSearchListener.onResultReceived(e, null);
                }
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            @Override
            public void onFailed(String s) {
                // A null failure message is replaced by the localized noResponseFromServer text.
                // Otherwise the server's message becomes the exception text.
                if (s == null) {
                    advancedSearchListener.onResultReceived(new Exception(Supplier.getString(R.string.noResponseFromServer)), null);
                } else {
                    advancedSearchListener.onResultReceived(new Exception(s), null);
                }
            }
        }, body, getRoute());
    }

    /**
     * isProfileUpdate is unboxed in the ternary below, so passing null throws NullPointerException
     * before any request is made. true sends "1" and false sends "0".
     */
    public void get(List<Level> levels, Boolean isProfileUpdate, AdvancedSearchListener advancedSearchListener) {
        AdvanceSearchRequest body = AdvanceSearchRequest.newBuilder()
                .withType("GetOrganogram")
                .withUserName(PreferenceDataManager.getUserName())
                .withLevel(levels)
                .withIsProfileUpdate(isProfileUpdate ? "1" : "0")
                .build();

        ApiClient apiClient = ApiClient.getInstance2();
        // Reply handling matches addLevel: a Gson parse on success, and an exception with a null
        // result on failure.
        apiClient.fetchInBackground(new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    Type type = new TypeToken<AdvanceSearchResult>() {
                    }.getType();
                    AdvanceSearchResult result = new Gson().fromJson(s, type);
                    advancedSearchListener.onResultReceived(null, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    advancedSearchListener.onResultReceived(e, null);
                }
            }

            @Override
            public void onFailed(Exception e, String s) {

            }

            @Override
            public void onFailed(String s) {
                if (s == null) {
                    advancedSearchListener.onResultReceived(new Exception(Supplier.getString(R.string.noResponseFromServer)), null);
                } else {
                    advancedSearchListener.onResultReceived(new Exception(s), null);
                }
            }
        }, body, getRoute());
    }

    private String getRoute() {
        return "/api/v2/pbxContact.jsp";
    }
}
