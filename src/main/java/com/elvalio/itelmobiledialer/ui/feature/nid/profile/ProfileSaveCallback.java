/*
 * Handles the server reply to a profile save: it stores the submitted name and date of birth
 * locally when the reply allows it, and it posts a result code to the view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile;

import callback.ResultCallback;

import com.solnetro.base.data.preference.PreferenceDataManager;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class ProfileSaveCallback implements ResultCallback {

    public final String fullName;
    public final long dateOfBirth;
    public final ProfileViewModel viewModel;

    public ProfileSaveCallback(String fullName, long dateOfBirth, ProfileViewModel viewModel) {
        this.fullName = fullName;
        this.dateOfBirth = dateOfBirth;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String res) {

        try {
            JSONObject jObj = new JSONObject(res);

            // Only status 0 stores the values, yet any parsed reply with an integer status posts
            // 1: {"status":0} saves and posts 1, while {"status":3} posts 1 without saving.
            if (jObj.getInt("status") == 0) {
                PreferenceDataManager.setFullName(fullName);
                PreferenceDataManager.setUserDOB(dateOfBirth);
            }

            viewModel.getUploadProfileInfoResponse().setValue(1);
        } catch (JSONException e) {
            // Unparsable text or a missing status lands here and posts -1, whereas a failed
            // request posts 0.
            Timber.e(e, "error");

            viewModel.getUploadProfileInfoResponse().setValue(-1);
        }
    }

    @Override
    public void onFailed(String s) {
        viewModel.getUploadProfileInfoResponse().setValue(0);
    }

}
