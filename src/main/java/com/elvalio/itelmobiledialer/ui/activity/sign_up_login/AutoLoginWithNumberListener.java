/*
 * Same flow as the auto-login listener, for the request made with a number: failure and success
 * both go to the view model's auto-login LiveData, wrapped in a LoginResponseInfo.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import com.solnetro.base.data.api.rcell.RCellApi;
import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

public final class AutoLoginWithNumberListener implements RCellApi.RCellApiListener {
    public final LoginViewModel viewModel;

    public AutoLoginWithNumberListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onFailed(String response) {
        // LiveData setValue must be called on the main thread, so this listener expects its
        // callbacks there.
        this.viewModel.getAutoLoginResponse().setValue(new LoginResponseInfo(false, response));
        Timber.e("autoLoginRequestWithNumber onFailed: ".concat(response));
    }

    @Override
    public final void onSuccess(String response) {
        // Marked before publishing so a success observer already finds the profile update
        // recorded.
        PreferenceDataManager.setCompletedProfileInfoUpdate();
        this.viewModel.getAutoLoginResponse().setValue(new LoginResponseInfo(true, response));
        Timber.d("autoLoginRequestWithNumber onSuccess: ".concat(response));
    }
}
