/*
 * Handles presses on the sign-up activity's alert dialog buttons, picked by action code. Code 0
 * sends an exit broadcast within this package and finishes the activity. Codes 1 and 2 start SMS
 * listening and post SignUpRunnable action 1 when online, or else show the no-internet alert. Code
 * 3 clears the name hint and requests a phone number hint. Any other code starts listening and
 * posts the runnable with no connection check.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.content.DialogInterface;
import android.content.Intent;

import app.helper.AppUtils;

import com.solnetro.base.apputil.Util;

public final class SignUpDialogClickListener implements DialogInterface.OnClickListener {
    public final int $action;
    public final SignUpActivity activity;

    public SignUpDialogClickListener(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.$action;
        SignUpActivity this$0 = this.activity;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                String packageName = this$0.getPackageName();
                // setPackage limits the splash_intent broadcast to receivers in this app; the exit
                // extra is set with an empty value.
                this$0.sendBroadcast(new Intent("splash_intent").putExtra("exit", "").setPackage(packageName));
                this$0.finish();
                return;
            case 1:
                // Listening starts before the runnable is posted, so it is active by the time the
                // posted step runs.
                if (Util.hasConnection(this$0)) {
                    this$0.startListeningForSms();
                    this$0.mainHandler.post(new SignUpRunnable(this$0, 1));
                    return;
                }
                AppUtils.showNoInternetAlert(this$0);
                return;
            case 2:
                if (Util.hasConnection(this$0)) {
                    this$0.startListeningForSms();
                    this$0.mainHandler.post(new SignUpRunnable(this$0, 1));
                } else {
                    AppUtils.showNoInternetAlert(this$0);
                }
                // Unlike code 1, code 2 dismisses the dialog itself whichever branch ran.
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                this$0.viewModel.getNameHint().setValue("");
                this$0.requestPhoneNumberHint();
                return;
            default:
                this$0.startListeningForSms();
                this$0.mainHandler.post(new SignUpRunnable(this$0, 1));
                return;
        }
    }
}
