/*
 * Handles a cancelled dialog for three unrelated screens, with action choosing how target is cast
 * and what runs. A target of the wrong type for its action throws ClassCastException at cancel
 * time.
 */
package app.signup;

import android.content.DialogInterface;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    public final Object target;
    public final int action;

    public DialogCancelListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        switch (action) {
            case 0:
                // Action 0 comes from askToSendSms, so backing out of that dialog leaves sign-up
                // exactly as the Exit button does.
                AutoSignUpHelper helper = (AutoSignUpHelper) target;
                helper.exitSplash();
                break;
            case 1:
                NotificationSettingsActivity activity = (NotificationSettingsActivity) target;
                // Stop and reset the media player.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.stop();
                    activity.mediaPlayer.reset();
                }
                break;
            default:
                // Any action above 1 treats target as the top-up screen: it finishes that screen
                // and shows a short cancelled toast.
                MobileTopUpActivity mobileTopUpActivity = (MobileTopUpActivity) target;
                mobileTopUpActivity.finish();
                mobileTopUpActivity.toastShort(R.string.request_cancelled);
                break;
        }
    }
}
