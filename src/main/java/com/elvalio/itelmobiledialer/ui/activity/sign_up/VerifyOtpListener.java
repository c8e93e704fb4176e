/*
 * Bridges provider OTP verification to sign-up verification through SignupVerifier. A provider
 * success is posted as VerifyOtp first. For Firebase and Huawei types, the uid, digits-only phone
 * and auth token then go to SignupVerifier with this object as the callback. Its outcome comes
 * back through onVerifySuccess and onVerifyFailed.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.signup.OnSignupVerifyListener;
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory.ProviderTypes;
import com.elvalio.itelmobiledialer.types.SignUpType;

import auth.signup.ErrorResult;
import auth.signup.SuccessResult;
import auth.signup.UserIdToken;
import auth.signup.VerificationListener;
import kotlin.text.Regex;
import timber.log.Timber;
import app.signup.SignupVerifier;

public final class VerifyOtpListener implements VerificationListener, OnSignupVerifyListener {

    public final SignUpViewModel viewModel;

    @Override
    public final void onVerificationCompleted(final SuccessResult result) {
        ((MutableLiveData) viewModel.getVerifyOtpResponse().getValue()).postValue(new VerifyOtp(true, result, null));
        // The payload is cast to UserIdToken, and uid, phone and authToken are read only after the
        // success has already been posted.
        String uuid = ((UserIdToken) result.data).uid;
        String phone = ((UserIdToken) result.data).phone;
        String token = ((UserIdToken) result.data).authToken;

        Timber.d("verifyOtp onVerificationCompleted " +
                "uid %s, number %s, token %s", uuid, phone, token);

        // Only Firebase and Huawei sign-ups go on to SignupVerifier; with any other type, or no
        // SignupVerifier instance, nothing follows the posted success.
        if (viewModel.signUpType == SignUpType.FIREBASE___NUMBER) {
            SignupVerifier verifier = SignupVerifier.getInstance();
            if (verifier != null) {
                // The phone is reduced to digits, so "+44 7911 123456" becomes "447911123456", and
                // a null phone is sent as an empty string.
                verifier.verifyUser(ProviderTypes.FIREBASE_AUTH,
                        phone != null ? new Regex("\\D").replace(phone, "") : "", uuid, token, this);
            }
        } else if (viewModel.signUpType == SignUpType.HUAWEI___NUMBER) {
            SignupVerifier verifier = SignupVerifier.getInstance();
            if (verifier != null) {
                verifier.verifyUser(ProviderTypes.HUAWEI_AUTH,
                        phone != null ? new Regex("\\D").replace(phone, "") : "", uuid, token, this);
            }
        }
    }

    @Override
    public final void onVerificationFailed(ErrorResult errorResult) {
        ((MutableLiveData) viewModel.getVerifyOtpResponse().getValue()).postValue(new VerifyOtp(false, null, errorResult));
        Timber.e("verifyOtp onVerificationFailed: %s", errorResult);
    }

    @Override
    public final void onVerifySuccess(String uuid, String phone, String token, String photoUrl) {
        // Success goes to the shared view model handler tagged "VERIFY_OTP".
        SignUpViewModel.onVerifySuccess(this.viewModel, uuid, phone, token, photoUrl, "VERIFY_OTP");
    }

    @Override
    public final void onVerifyFailed(String s) {
        viewModel.getOtpVerification().postValue(new VerifyOtpData(false, s));
        Timber.e("verifyOtp onVerifyFailed: %s", s);
    }

    public VerifyOtpListener(final SignUpViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
