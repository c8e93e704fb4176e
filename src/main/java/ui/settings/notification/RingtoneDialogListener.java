package ui.settings.notification;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;

import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Mode 0 previews each tapped ringtone. Any other mode confirms the choice.
 */
public final class RingtoneDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NotificationSettingsActivity activity;
    public final ArrayList<Integer> selectedIndexes;

    public RingtoneDialogListener(NotificationSettingsActivity activity, ArrayList<Integer> selectedIndexes, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.selectedIndexes = selectedIndexes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        int mode = this.mode;
        NotificationSettingsActivity activity = this.activity;
        ArrayList<Integer> selectedIndexes = this.selectedIndexes;
        switch (mode) {
            case 0:
                try {
                    if (activity.mediaPlayer != null) {
                        // MediaPlayer takes a new data source only in the idle state, which reset
                        // gives.
                        activity.mediaPlayer.stop();
                        activity.mediaPlayer.reset();
                        activity.mediaPlayer.setDataSource(activity, Uri.parse(
                                "android.resource://" + activity.getPackageName() + "/raw/" + activity.ringtoneNames.get(item)));
                        // Recorded before prepare, so a failed preview still counts as the choice.
                        // With no player, taps are not recorded and OK saves nothing.
                        selectedIndexes.add(item);
                        activity.mediaPlayer.prepare();
                        activity.mediaPlayer.start();
                    }
                } catch (IOException e) {
                    // IOException from setDataSource or prepare is only printed, and the dialog
                    // stays open.
                    e.printStackTrace();
                }
                return;
            default:
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.stop();
                    activity.mediaPlayer.reset();
                }
                // The last tap wins. With no tap, the ringtone is unchanged and nothing is saved.
                if (selectedIndexes.size() > 0) {
                    activity.notificationParam.callRingTone = "android.resource://" + activity.getPackageName() + "/raw/" + activity.ringtoneNames.get(
                            selectedIndexes.get(selectedIndexes.size() - 1)
                    );
                    activity.viewModel.getClass();
                    NotificationSettingsViewModel.saveParam(activity.notificationParam);
                }
                activity.refreshUi();
        }
    }
}
