/*
 * Clears the activity's isSignInPending flag when an update dialog is cancelled, so SignUpObserver
 * can show an update dialog again on the next signal.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.content.DialogInterface;

public final class SignUpCancelListener implements DialogInterface.OnCancelListener {
    public final int $action;
    public final SignUpActivity activity;

    public SignUpCancelListener(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        // Both selector values give the same result, so action 0 and action 1 dialogs behave alike
        // on cancel.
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
