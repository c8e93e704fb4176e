/*
 * Handles the buttons in the update dialogs built by SignUpObserver. Action 0 opens the store
 * listing and closes the dialog, action 1 closes it without updating, and any other action only
 * opens the listing.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.view.View;

import app.helper.AppUtils;

public final class SignUpClickListener implements View.OnClickListener {
    public final int $action;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        switch (i) {
            case 0:
                AppUtils.openPlayStoreListing(this$0, this$0.getPackageName());
                this$0.alertDialog.dismiss();
                // Clearing the flag lets the next update signal show a dialog again.
                this$0.isSignInPending = false;
                return;
            case 1:
                this$0.alertDialog.dismiss();
                this$0.isSignInPending = false;
                return;
            default:
                // The dialog is neither dismissed nor unflagged here, so it stays up after the
                // store opens.
                AppUtils.openPlayStoreListing(this$0, this$0.getPackageName());
                return;
        }
    }
}
