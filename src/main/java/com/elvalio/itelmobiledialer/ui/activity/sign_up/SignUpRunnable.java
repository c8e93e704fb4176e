/*
 * Runs one of two sign-up steps chosen by actionId: 0 verifies the entered code, and any other
 * value signs out old sessions and requests a new code. For ITEL types, verification goes through
 * the dialer broadcast. For Firebase and Huawei it goes through the sign-up provider with the
 * activity's pending country code, local number and entered password. Requesting a code counts
 * retries in preferences and is refused once the count passes the view model's otpResendTimeout.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.types.SignUpType;

import auth.signup.SignupProvider;
import timber.log.Timber;

public final class SignUpRunnable implements Runnable {
    public final int actionId;
    public final SignUpActivity activity;

    public SignUpRunnable(SignUpActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Integer id = this.actionId;
        SignUpActivity activity = this.activity;
        switch (id) {
            case 0:
                SignUpType signUpType = activity.viewModel.signUpType;
                if (signUpType != SignUpType.FIREBASE___NUMBER && signUpType != SignUpType.HUAWEI___NUMBER) {
                    // The autofill and OTP-page flags are reset before the dialer is asked to
                    // verify the pin.
                    activity.smsAutoFilled = false;
                    SignUpActivity.isOtpPageShown = false;

                    try {
                        Timber.d("sending request to pinverification");
                        activity.getString(R.string.please_wait_while_we_verify);
                        activity.toggleProgressVisibility();
                        activity.sendDialerBroadcast("requesttype", "pinverification");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Timber.d("OnActivateRunnable");
                    activity.getString(R.string.please_wait_while_we_verify);
                    activity.toggleProgressVisibility();
                    SignUpViewModel viewModel = activity.viewModel;
                    SignupProvider signUpProvider = viewModel.signUpProvider;
                    // With no provider set, the progress indicator has been toggled but no
                    // verification is sent.
                    if (signUpProvider != null) {
                        signUpProvider.verifyOtp(activity.getPendingValue(), activity.getPendingExtra(), activity.enteredPassword, new VerifyOtpListener(viewModel));
                    }
                }
                break;
            default:
                // sign out of previous accounts
                activity.signOutGoogleAccount();
                SignupProvider provider = activity.viewModel.signUpProvider;
                if (provider != null) {
                    provider.signOut2();
                }

                Timber.d("robin-test [SignupActivity][OnSignupRunnable] phoneNumber %s", activity.getFullPhoneNumber());

                // The stored user name is the full number with every non-digit removed, so
                // "+447911123456" becomes "447911123456".
                PreferenceDataManager.setUserName(activity.getFullPhoneNumber().replaceAll("\\D", ""));

                Timber.d("phoneNumber: %s", activity.getFullPhoneNumber());

                // The count and time are persisted before the limit check, so an attempt refused
                // as too many still counts. With otpResendTimeout 5, the sixth attempt is the
                // first one refused.
                activity.setRetryCount(activity.getRetryCount() + 1);
                PreferenceDataManager.quickPut("retry_count", activity.getRetryCount());
                PreferenceDataManager.quickPut("retry_time", System.currentTimeMillis());

                if (activity.getRetryCount() > activity.viewModel.otpResendTimeout) {
                    activity.alert(activity.getString(R.string.you_have_tried_too_many_times_today_please_try_again_tomorrow));
                } else if (Util.hasConnection(activity)) {
                    if (activity.viewModel.signUpType == SignUpType.FIREBASE___NUMBER || activity.viewModel.signUpType == SignUpType.HUAWEI___NUMBER) {
                        activity.sendOtpToNumber();
                    } else if (activity.viewModel.signUpType == SignUpType.ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER) {
                        activity.sendSignUpTypeRequest(SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER);
                    } else {
                        activity.sendSignUpTypeRequest(activity.viewModel.signUpType);
                    }
                } else {
                    activity.alert(activity.getString(R.string.error_no_data_connection));
                }
                break;
        }
    }
}
