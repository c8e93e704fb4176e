package com.solnetro.base.data.api.profile;

import android.os.Handler;
import android.os.Looper;

import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.data.preference.PreferenceDataManager;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to ProfileApi.syncUserProfileInfo: statusCode 0 carries the profile, kept in the
 * preferences; any other code or a failed request ends the sync with an exception.
 */
final class ProfileApi$1 implements ResultCallback {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ProfileInfoSyncListener listener;

    ProfileApi$1(ProfileInfoSyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        mainHandler.post(new ProfileInfoResultTask(listener, response, 1));
    }

    @Override
    public void onFailed(Exception exception, String message) {
        if (exception != null) {
            mainHandler.post(new ProfileInfoResultTask(listener, exception, 0));
        } else {
            mainHandler.post(new ProfileInfoSyncTask(listener, 1));
        }
    }

    static void notifySyncFailed(ProfileInfoSyncListener listener, Exception exception) {
        listener.onDone(exception);
    }

    static void notifySyncResult(ProfileInfoSyncListener listener, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("statusCode") != 0) {
                listener.onDone(new Exception(json.optString("reason")));
                return;
            }
            if (json.has(Constants.MY_PROFILE_FIRST_NAME)) {
                PreferenceDataManager.setFirstName(json.getString(Constants.MY_PROFILE_FIRST_NAME));
            }
            if (json.has(Constants.MY_PROFILE_LAST_NAME)) {
                PreferenceDataManager.setLastName(json.getString(Constants.MY_PROFILE_LAST_NAME));
            }
            if (json.has(Constants.MY_PROFILE_EMAIL)) {
                PreferenceDataManager.setEmail(json.getString(Constants.MY_PROFILE_EMAIL));
            }
            if (json.has(Constants.MY_PROFILE_GENDER)) {
                PreferenceDataManager.setGender(json.getString(Constants.MY_PROFILE_GENDER));
            }
            if (json.has(Constants.MY_PROFILE_NATIONALITY_ID)) {
                PreferenceDataManager.setNid(json.getString(Constants.MY_PROFILE_NATIONALITY_ID));
            }
            if (json.has(Constants.MY_PROFILE_STATE)) {
                PreferenceDataManager.setState(json.getString(Constants.MY_PROFILE_STATE));
            }
            if (json.has(Constants.MY_PROFILE_ADDRESS)) {
                PreferenceDataManager.setAddress(json.getString(Constants.MY_PROFILE_ADDRESS));
            }
            notifySyncListener(listener);
        } catch (JSONException e) {
            listener.onDone(e);
        }
    }

    static void notifySyncListener(ProfileInfoSyncListener listener) {
        listener.onDone(null);
    }

    /** The server answered with an error and gave no exception. */
    static void notifySyncListenerByDefault(ProfileInfoSyncListener listener) {
        listener.onDone(new Exception("profile sync failed"));
    }
}
