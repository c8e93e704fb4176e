/*
 * Receives OTP request and sign-up verification callbacks and turns each into an update of the
 * sign-up view model's observable state.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.signup.OnSignupVerifyListener;

import auth.signup.ErrorResult;
import auth.signup.OtpListener;
import auth.signup.SuccessResult;
import timber.log.Timber;

public final class PhoneVerificationListener implements OtpListener, OnSignupVerifyListener {
    public final SignUpViewModel viewModel;

    /**
     * Request OTP success
     */
    @Override
    public void onCodeSent() {
        // A sent code is reported as OtpRequest(true, null, null) through the live data held
        // inside getOtpRequestResponse; postValue delivers it to observers on the main thread.
        Timber.d("onCodeSent");
        ((MutableLiveData) viewModel.getOtpRequestResponse().getValue()).postValue(new OtpRequest(true, null, null));
    }

    /**
     * When phone number verification completed
     */
    @Override
    public void onVerificationCompleted(SuccessResult result) {
        Timber.d("onVerificationCompleted");
        ((MutableLiveData) viewModel.getOtpRequestResponse().getValue()).postValue(new OtpRequest(false, result, null));
        // Once verification completes, the resend counter view is hidden.
        viewModel.getResendCount().setValue(View.GONE);
    }

    /**
     * If request OTP failed
     */
    @Override
    public void onVerificationFailed(ErrorResult e) {
        Timber.e("onVerificationFailed " + e.exception);
        ((MutableLiveData) viewModel.getOtpRequestResponse().getValue()).postValue(new OtpRequest(false, null, e));
        // A failed request also clears the name hint.
        viewModel.getNameHint().setValue("");
    }

    /**
     * Verified user
     */
    @Override
    public void onVerifySuccess(String UUID, String phone, String token, String avatarUrl) {
        // Uses the same view model handler as VerifyOtpListener, but with the tag
        // "VERIFY_GOOGLE_SIGN_IN" instead of "VERIFY_OTP".
        SignUpViewModel.onVerifySuccess(this.viewModel, UUID, phone, token, avatarUrl,
                "VERIFY_GOOGLE_SIGN_IN");
    }

    @Override
    public void onVerifyFailed(String title) {
        Timber.d("onVerifyFailed " + title);
        // The failure reaches observers as VerifyOtpData(false, title), carrying the given title.
        viewModel.getOtpVerification().postValue(new VerifyOtpData(false, title));
    }

    public PhoneVerificationListener(final SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
