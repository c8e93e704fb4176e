/*
 * Dialog button handler for the account screen with two modes, selected at construction. Mode 0
 * answers a logout prompt, with the activity a MyAccountActivity and the payload the dialog to
 * close. Any other mode answers a call type choice, with the payload the number to call. The
 * confirmed flag gates the logout work and the audio and video calls, but not the paid call.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.app.Activity;
import android.content.DialogInterface;

import app.state.AppGlobals;

import app.helper.AppUtils;

import app.ui.sheet.TaggedCallback;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.login.PasswordChangeApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class MyAccountDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final boolean confirmed;
    public final Activity activity;
    public final Object payload;

    public MyAccountDialogClickListener(boolean confirmation, Activity activity, Object payload, int mode) {
        this.mode = mode;
        this.confirmed = confirmation;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        switch (this.mode){
            case 0:
                MyAccountActivity myAccountActivity = (MyAccountActivity) activity;
                DialogInterface dialog = (DialogInterface) payload;
                Intrinsics.checkNotNullParameter(myAccountActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // When confirmed, shows a logging out progress and asks the password API to change
                // the password to a random 6-character string, with the result reaching the view
                // model through a TaggedCallback tagged 28. When declined, stores false for the
                // notification readiness key. The prompt is closed in both cases.
                if (confirmed) {
                    myAccountActivity.showProgress(myAccountActivity.getString(R.string.logging_out));
                    MyAccountViewModel viewModel = myAccountActivity.getViewModel();
                    PasswordChangeApi.getInstance().changePassword(Util.INSTANCE.getRandomString(6, true), new TaggedCallback(viewModel, 28));
                } else {
                    PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false);
                }
                dialog.dismiss();
                return;
            default:
                String number = (String) payload;
                // Button 0 starts an audio call and button 1 a video call, each only when
                // confirmed, and button 2 starts a paid call. Any other position does nothing and
                // leaves the shared CallLauncher dialog open.
                if (which != 0){
                    if (which != 1){
                        if (which == 2){
                            // When nid verification is required, only signup status 1 may place
                            // the paid call and any other status gets an error dialog; the call
                            // dialog is closed either way.
                            if (AppGlobals.nidVerificationRequired){
                                if (PreferenceDataManager.getClientSignupStatus() == 1){
                                    CallLauncher.startPaidCall(activity, number);
                                }
                                else {
                                    AppUtils.showErrorDialog(activity, activity.getString(R.string.nid_alert_for_paid_calls));
                                }
                            }
                            else {
                                CallLauncher.startPaidCall(activity, number);
                            }
                            CallLauncher.dialog.dismiss();
                        }
                    }
                    else if (confirmed){
                        CallLauncher.startVideoCall(activity, number);
                        CallLauncher.dialog.dismiss();
                    }
                }
                else if (confirmed){
                    CallLauncher.startAudioCall(activity, number);
                    CallLauncher.dialog.dismiss();
                }
        }
    }

}
