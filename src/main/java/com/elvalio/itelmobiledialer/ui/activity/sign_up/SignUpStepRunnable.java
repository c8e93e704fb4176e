/*
 * Holds the steps posted to the sign-up activity's main handler, picked by action code. Action 0
 * resets the screen to phone entry: it unlocks the number, cancels any countdown and signs out of
 * Google and the current provider. Action 1 compares the SIP provider's dialer version with
 * "2.2.7" and posts an optional or mandatory update signal, which SignUpObserver action 2 turns
 * into a dialog. Any other action switches to the OTP step and starts the resend countdown.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import androidx.lifecycle.MutableLiveData;

import app.state.AppFlags;

import auth.signup.SignupProvider;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.Version;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import toolbar.ToolbarHelper;

import java.util.Timer;

import kotlin.Lazy;

import timber.log.Timber;

public final class SignUpStepRunnable implements Runnable {
    public final int $action;
    public final SignUpActivity activity;

    public SignUpStepRunnable(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        switch (i) {
            case 0:
                SignUpViewModel signUpViewModel = this$0.viewModel;
                signUpViewModel.getResendCount().setValue(0);
                signUpViewModel.isPhoneEditable().setValue(true);
                signUpViewModel.isTermsAccepted().setValue(false);
                if (!AppFlags.skipToolbarSetup) {
                    ToolbarHelper.setup(this$0, this$0.getString(R.string.sign_up), false);
                }
                Timber.d("called...");
                // The timer is cancelled and nulled so no old tick keeps running after the reset;
                // countdownSeconds is reloaded from the view model's timeout.
                Timer timer = this$0.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                    this$0.countDownTimer = null;
                }
                this$0.isCountingDown = false;
                this$0.countdownSeconds = signUpViewModel.otpResendTimeout;
                this$0.resendEnabled = false;
                // Google sign-out runs before the provider sign-out and again after it succeeds;
                // if signOut2 throws, only the first call has run.
                this$0.signOutGoogleAccount();
                SignupProvider signupProvider = signUpViewModel.signUpProvider;
                if (signupProvider != null) {
                    try {
                        signupProvider.signOut2();
                        this$0.signOutGoogleAccount();
                        return;
                    } catch (Exception e2) {
                        Timber.e("getVerifyOtpResponse:failure %s", e2.getMessage());
                        return;
                    }
                }
                return;
            case 1:
                SignUpViewModel signUpViewModel2 = this$0.viewModel;
                boolean mandatoryAutoUpdate;
                try {
                    // If the SIP provider cannot be read, the exception is logged and no update
                    // signal is posted.
                    mandatoryAutoUpdate = SIPProvider.getInstance().mandatoryAutoUpdate;
                } catch (Exception e3) {
                    Timber.Forest.e(e3);
                    return;
                }
                Lazy lazy = signUpViewModel2.getUpdateTypeDialogShow();
                try {
                    // The optional path needs auto update off, a known version and the
                    // "shownewversion" preference true, which defaults to true when unset. TRUE is
                    // posted only when the version compares greater than "2.2.7".
                    if (!mandatoryAutoUpdate && SIPProvider.getInstance().dialerVersion.length > 0
                            && PreferenceDataManager.quickGet("shownewversion", true)) {
                        if (new Version(SIPProvider.getInstance().dialerVersion.toString()).compare("2.2.7") > 0) {
                            ((MutableLiveData) lazy.getValue()).postValue(Boolean.TRUE);
                        }
                        return;
                    }
                    // Reached when the optional test fails. FALSE is posted only when the provider
                    // requires auto update, so the preference cannot suppress a mandatory update.
                    if (SIPProvider.getInstance().mandatoryAutoUpdate && SIPProvider.getInstance().dialerVersion.length > 0
                            && new Version(SIPProvider.getInstance().dialerVersion.toString()).compare("2.2.7") > 0) {
                        ((MutableLiveData) lazy.getValue()).postValue(Boolean.FALSE);
                    }
                    return;
                } catch (Exception e4) {
                    Timber.Forest.e(e4);
                    return;
                }
            default:
                SignUpViewModel signUpViewModel3 = this$0.viewModel;
                signUpViewModel3.isPhoneEditable().setValue(false);
                signUpViewModel3.isTermsAccepted().setValue(true);
                signUpViewModel3.isOtpFieldVisible().setValue(false);
                if (!AppFlags.skipToolbarSetup) {
                    ToolbarHelper.setup(this$0, this$0.getString(R.string.number_verification), true);
                }
                // The null check lets a layout without etOtp skip focusing instead of throwing.
                if (this$0.findViewById(R.id.etOtp) != null) {
                    this$0.findViewById(R.id.etOtp).requestFocus();
                }
                // The countdown starts only after the step's fields and toolbar are set.
                this$0.startCountDown();
                return;
        }
    }
}
