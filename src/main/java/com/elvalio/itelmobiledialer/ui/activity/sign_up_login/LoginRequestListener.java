/*
 * Handles the plain login request result; it writes into the same auto-login LiveData as the
 * auto-login listeners, so one observer serves all three flows and only the log tag tells them
 * apart.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login;

import com.solnetro.base.data.api.rcell.RCellApi;
import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

public final class LoginRequestListener implements RCellApi.RCellApiListener {
    public final LoginViewModel viewModel;

    public LoginRequestListener(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void onFailed(String response) {
        this.viewModel.getAutoLoginResponse().setValue(new LoginResponseInfo(false, response));
        Timber.e("loginRequest onFailed: ".concat(response));
    }

    @Override
    public final void onSuccess(String response) {
        // Only success records the profile-info update; a failure leaves that preference
        // untouched.
        PreferenceDataManager.setCompletedProfileInfoUpdate();
        this.viewModel.getAutoLoginResponse().setValue(new LoginResponseInfo(true, response));
        Timber.d("loginRequest onSuccess: ".concat(response));
    }
}
