/*
 * Handles the buttons of the sign-up dialogs: action 0 sends the SMS and closes the dialog, action
 * 1 leaves sign-up, and any other action finishes the activity only when signupState is 3.
 */
package app.signup;

import android.content.DialogInterface;

public final class SignUpDialogClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final AutoSignUpHelper helper;

    public SignUpDialogClickListener(AutoSignUpHelper helper, int action) {
        this.action = action;
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch (action)
        {
            case 0:
                helper.sendSignUpSms();
                dialog.dismiss();
                break;
            case 1:
                helper.exitSplash();
                break;
            default:
                if (AutoSignUpHelper.signupState == 3)
                    helper.activity.finish();
                break;
        }
    }
};
