/*
 * Receives the result of an auto-login request and publishes it to the view model's auto-login
 * LiveData as a LoginResponseInfo carrying the success flag and the raw response text.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import com.solnetro.base.data.api.rcell.RCellApi;
import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

public final class AutoLoginListener implements RCellApi.RCellApiListener {
    public final LoginViewModel viewModel;

    public AutoLoginListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onFailed(String response) {
        this.viewModel.getAutoLoginResponse().setValue(new LoginResponseInfo(false, response));
        Timber.e("autoLoginResponse onFailed: ".concat(response));
    }

    @Override
    public final void onSuccess(String response) {
        // The profile-completion flag is stored before the result is published, so observers
        // reacting to success already see it set.
        PreferenceDataManager.setCompletedProfileInfoUpdate();
        this.viewModel.getAutoLoginResponse().setValue(new LoginResponseInfo(true, response));
        Timber.d("autoLoginResponse onSuccess: ".concat(response));
    }
}
