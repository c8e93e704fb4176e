/*
 * Runs cleanup when a dialog closes. Mode 0 hides the soft keyboard for the activity; any other
 * mode stops and resets the tone player of NotificationSettingsActivity.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.helper.AppUtils;
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final int mode;

    public DismissListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface it) {
        switch (mode) {
            case 0:
                AppUtils.hideKeyboard(activity);
                break;

            default:
                // Non-zero modes require the activity to be a NotificationSettingsActivity; any
                // other activity throws ClassCastException here.
                NotificationSettingsActivity notificationActivity = (NotificationSettingsActivity) activity;
                if (notificationActivity.mediaPlayer != null) {
                    notificationActivity.mediaPlayer.stop();
                    // Calling reset after stop returns the player to its idle state, so a new tone
                    // source can be set later.
                    notificationActivity.mediaPlayer.reset();
                }
                break;
        }
    }
}
