/*
 * Observes four sign-up LiveData streams, picked by action code. These are the OTP request result,
 * the OTP verify response, the update-dialog signal and the final verification outcome. Results
 * move the activity between steps, start verification, switch to a fallback provider, or show
 * alerts and dialogs. The branches share the activity's isSignInPending, alertDialog,
 * resendEnabled and smsAutoFilled fields and the view model's signUpType and provider. Update
 * dialogs built here hand their buttons and close events to SignUpClickListener,
 * SignUpDismissListener and SignUpCancelListener, which clear isSignInPending again.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.state.AppFlags;

import auth.signup.ErrorResult;
import auth.signup.SignupProvider;

import com.alaap.app.R;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.huawei.agconnect.auth.AGCAuthException;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.types.SignUpType;

import java.util.Locale;


import timber.log.Timber;

public final class SignUpObserver implements Observer {
    public final int $action;
    public final SignUpActivity activity;

    public SignUpObserver(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        // Action 0 expects an OtpRequest, 1 a VerifyOtp, 2 a Boolean, and any other value a
        // VerifyOtpData; a mismatched value fails its cast.
        switch (i) {
            case 0:
                OtpRequest otpRequest = (OtpRequest) obj;
                if (otpRequest != null) {
                    if (otpRequest.isCodeSent) {
                        // A sent code moves the screen to the verification step by posting
                        // SignUpStepRunnable action 2 on the main handler.
                        this$0.mainHandler.post(new SignUpStepRunnable(this$0, 2));
                        this$0.hideProgress();
                    }
                    // A non-null result means a code was obtained without typing. Verification
                    // then starts at once through the current provider, with the pending country
                    // code and number and an empty code argument. The outcome returns through
                    // VerifyOtpListener on the view model.
                    if (otpRequest.result != null) {
                        this$0.hideProgress();
                        this$0.toastShort(this$0.getString(R.string.code_detected));
                        this$0.getString(R.string.please_wait_while_we_verify);
                        this$0.toggleProgressVisibility();
                        SignUpViewModel signUpViewModel = this$0.viewModel;
                        SignupProvider signupProvider = signUpViewModel.signUpProvider;
                        String countryCode = this$0.getPendingValue();
                        String number = this$0.getPendingExtra();
                        // With no provider the verify call is skipped and no message is shown.
                        if (signupProvider != null) {
                            signupProvider.verifyOtp(countryCode, number, "", new VerifyOtpListener(signUpViewModel));
                        }
                    }
                    // This error check is independent of the two above, so a single OtpRequest can
                    // both advance the step and report an error.
                    ErrorResult errorResult = otpRequest.resultError;
                    if (errorResult != null) {
                        Throwable th = errorResult.exception;
                        Timber.e("getOtpRequestResponse Exception: %s", th != null ? th.getMessage() : null);
                        // The error cases are tested in order and the first match wins. An HMS
                        // error saying a code was sent within the send interval still advances to
                        // the verification step.
                        if ((th instanceof AGCAuthException) && th.getMessage() != null && th.getMessage().contains("verify code within send interval")) {
                            this$0.mainHandler.post(new SignUpStepRunnable(this$0, 2));
                        } else if ((th instanceof AGCAuthException) && th.getMessage() != null && th.getMessage().contains("third provider is disabled")) {
                            // With the provider off, the code is asked for by IVR call instead.
                            this$0.signUpController.requestIvrCall();
                        } else if (th instanceof FirebaseAuthInvalidCredentialsException) {
                            // A Firebase invalid-credentials error shows the invalid-number alert
                            // and stops; no fallback provider is tried.
                            this$0.alert(this$0.getString(R.string.invalid_number_message));
                            this$0.hideProgress();
                        } else if (this$0.viewModel.signUpType == SignUpType.FIREBASE___NUMBER && AppFlags.huaweiSignUpEnabled) {
                            // Fall back to the Huawei provider when the Firebase request fails
                            SignUpType signUpType = SignUpType.HUAWEI___NUMBER;
                            // signUpType and lastSignUpType are both set to Huawei, and a new
                            // provider is built before resending, so sendOtpToNumber uses it.
                            // Because signUpType is no longer Firebase, a second failure reaches
                            // the generic branches instead of falling back again.
                            SignUpViewModel signUpViewModel2 = this$0.viewModel;
                            signUpViewModel2.signUpType = signUpType;
                            signUpViewModel2.lastSignUpType = signUpType;
                            signUpViewModel2.signUpProvider = SignUpViewModel.createProvider(signUpType, this$0);
                            this$0.sendOtpToNumber();
                        } else if (th != null) {
                            this$0.hideProgress();
                            // The exception message fills the format slot of
                            // signup_attempt_failed, using the default locale.
                            this$0.alert(String.format(Locale.getDefault(), this$0.getString(R.string.signup_attempt_failed), th.getMessage()));
                        } else {
                            // An error record with no exception only hides progress, with no
                            // alert.
                            this$0.hideProgress();
                        }
                    }
                }
                return;
            case 1:
                VerifyOtp verifyOtp = (VerifyOtp) obj;
                Timber.e("getVerifyOtpResponse %s", verifyOtp);
                // Only failed verifications are handled; a success or null value does nothing in
                // this branch.
                if (verifyOtp != null && !verifyOtp.isSuccess) {
                    this$0.hideProgress();
                    ErrorResult errorResult2 = verifyOtp.resultError;
                    // A failure with no error record shows the try-later message.
                    if (errorResult2 == null) {
                        this$0.alert(this$0.getString(R.string.signup_attempt_failed_plz_try_later));
                        return;
                    }
                    Throwable th2 = errorResult2.exception;
                    if (th2 != null) {
                        Timber.e("getVerifyOtpResponse:failure %s", th2.getMessage());
                        if (th2 instanceof FirebaseAuthInvalidCredentialsException) {
                            // Firebase invalid-credentials errors split on the exception text: an
                            // expired code gets its own message, and anything else is reported as
                            // a wrong code.
                            if (th2.toString().contains("sms code has expired")) {
                                this$0.alert(this$0.getString(R.string.sms_code_expired));
                                return;
                            } else {
                                this$0.alert(this$0.getString(R.string.invalid_password_alert));
                                return;
                            }
                        } else if (th2.toString().toLowerCase().contains("verification failed")) {
                            this$0.showSignUpFailedDialog();
                            return;
                        } else {
                            this$0.alert(String.format(Locale.getDefault(), this$0.getString(R.string.signup_attempt_failed), th2.getMessage()));
                            return;
                        }
                    }
                    // An error record with no exception falls back to the try-later message.
                    this$0.alert(this$0.getString(R.string.signup_attempt_failed_plz_try_later));
                    return;
                }
                return;
            case 2:
                // Action 2: true asks for the optional update dialog, false for the mandatory one,
                // and null is ignored.
                Boolean isOptionalUpdate = (Boolean) obj;
                if (isOptionalUpdate == null) {
                    return;
                }
                // isSignInPending stops a second dialog while one is in play; the click, dismiss
                // and cancel listeners clear it again.
                if (this$0.isSignInPending) {
                    return;
                }
                if (isOptionalUpdate) {
                    Timber.d("showUpdateDialog: ");
                    this$0.isSignInPending = true;
                    Dialog dialog = this$0.alertDialog;
                    // An optional dialog that is already showing is kept rather than rebuilt.
                    if (dialog == null || !dialog.isShowing()) {
                        View inflate = this$0.getLayoutInflater().inflate(R.layout.dialogue_update_dialer, null);
                        Button update = (Button) inflate.findViewById(R.id.update_button);
                        Button dontUpdate = (Button) inflate.findViewById(R.id.dont_update_button);
                        CheckBox dontAskAgain = (CheckBox) inflate.findViewById(R.id.dont_ask_again_button);
                        AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(this$0);
                        dialogBuilder.setView(inflate);
                        // Click code 0 opens the store and closes the dialog, and code 1 just
                        // closes it; both clear isSignInPending.
                        update.setOnClickListener(new SignUpClickListener(this$0, 0));
                        dontUpdate.setOnClickListener(new SignUpClickListener(this$0, 1));
                        dontAskAgain.setOnCheckedChangeListener(new com.elvalio.itelmobiledialer.base.PreferenceToggleListener(2));
                        dialogBuilder.setOnDismissListener(new SignUpDismissListener(this$0, 0));
                        dialogBuilder.setOnCancelListener(new SignUpCancelListener(this$0, 0));
                        this$0.alertDialog = dialogBuilder.create();
                        // Outside touches and back are both blocked, so the dialog closes only
                        // through its buttons.
                        this$0.alertDialog.setCanceledOnTouchOutside(false);
                        this$0.alertDialog.setCancelable(false);
                        this$0.alertDialog.show();
                    }
                    return;
                }
                Timber.d("showMandatoryDialog: ");
                this$0.isSignInPending = true;
                // Unlike the optional path, any showing dialog is dismissed and replaced, so a
                // mandatory signal overrides an optional dialog.
                Dialog dialog2 = this$0.alertDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    this$0.alertDialog.dismiss();
                }
                View inflate2 = this$0.getLayoutInflater().inflate(R.layout.dialogue_update_dialer_mandatory, null);
                Button update2 = (Button) inflate2.findViewById(R.id.update_button);
                Button dontUpdate2 = (Button) inflate2.findViewById(R.id.dont_update_button);
                CheckBox dontAskAgain2 = (CheckBox) inflate2.findViewById(R.id.dont_ask_again_button);
                // The layout's default message is kept unless the SIP provider holds a non-empty
                // mandatory update reason.
                if (SIPProvider.getInstance().mandatoryUpdateReason.length > 0) {
                    ((TextView) inflate2.findViewById(R.id.message)).setText(SIPProvider.getInstance().mandatoryUpdateReason.toString());
                }
                AlertDialog.Builder dialogBuilder2 = DialogFactory.getDialogBuilder(this$0);
                dialogBuilder2.setView(inflate2);
                // Only the update button gets a listener. Click code 2 opens the store without
                // dismissing, so the mandatory dialog stays up.
                update2.setOnClickListener(new SignUpClickListener(this$0, 2));
                dialogBuilder2.setOnDismissListener(new SignUpDismissListener(this$0, 1));
                dialogBuilder2.setOnCancelListener(new SignUpCancelListener(this$0, 1));
                dontAskAgain2.setOnCheckedChangeListener(new com.elvalio.itelmobiledialer.base.PreferenceToggleListener(2));
                this$0.alertDialog = dialogBuilder2.create();
                // setCancelable(false) also stops outside touches and back from cancelling the
                // dialog.
                this$0.alertDialog.setCancelable(false);
                this$0.alertDialog.show();
                return;
            default:
                VerifyOtpData verifyOtpData = (VerifyOtpData) obj;
                Timber.e("getOtpVerification %s", verifyOtpData);
                // Default action: a failed verification hides progress and shows the sign-up
                // failed dialog, and a null value is ignored.
                if (verifyOtpData != null) {
                    if (!verifyOtpData.isSuccess) {
                        this$0.hideProgress();
                        this$0.showSignUpFailedDialog();
                        return;
                    }
                    Timber.d("Verification %s", verifyOtpData.result);
                    // The restart_sip_provider broadcast goes out while holding the activity's
                    // monitor, and only to this package.
                    synchronized (this$0) {
                        Intent putExtra = new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("restart_sip_provider", "");
                        String packageName = this$0.getPackageName();
                        this$0.sendBroadcast(putExtra.setPackage(packageName));
                    }
                    // resendEnabled is still false only on the first success since
                    // SignUpStepRunnable action 0 last reset it, so the first-time flag is written
                    // then. Setting it true below means a repeat delivery skips the write.
                    if (!this$0.resendEnabled) {
                        PreferenceDataManager.quickPut("KEY_FIRST_TIME_SIGN_UP_FLAG", true);
                    }
                    this$0.smsAutoFilled = true;
                    this$0.resendEnabled = true;
                    // Contact directory creation is requested before navigateAfterSignUp leaves
                    // the screen.
                    this$0.sendDialerBroadcast("create_contact_directory", "");
                    this$0.navigateAfterSignUp();
                    return;
                }
                return;
        }
    }
}
