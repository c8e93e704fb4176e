/*
 * Clears the activity's isSignInPending flag whenever an update dialog is dismissed, whether by a
 * button or otherwise, so a later update signal can show a dialog.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.content.DialogInterface;

public final class SignUpDismissListener implements DialogInterface.OnDismissListener {
    public final int $action;
    public final SignUpActivity activity;

    public SignUpDismissListener(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        // Both selector values give the same result; action 0 and action 1 dialogs share this
        // behaviour.
        switch (i) {
            case 0:
                this$0.isSignInPending = false;
                return;
            default:
                this$0.isSignInPending = false;
                return;
        }
    }
}
