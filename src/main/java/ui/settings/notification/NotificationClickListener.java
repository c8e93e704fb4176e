package ui.settings.notification;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.camera2.internal.i_2;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.notification.NotificationHelper;
import app.signup.DialogCancelListener;
import dialog.DismissListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Mode picks the dialog served: 0 popup, 1 call vibration, 2 reset confirm, 3 ringtone source, any
 * other message vibration.
 */
public final class NotificationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NotificationSettingsActivity activity;

    public NotificationClickListener(NotificationSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        NotificationSettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Only the first item enables popups, and any other item disables them.
                activity.notificationParam.popUpNotification = which == 0;
                // This throws if viewModel is null. saveParam itself is static.
                activity.viewModel.getClass();
                NotificationSettingsViewModel.saveParam(activity.notificationParam);
                activity.refreshUi();
                dialog.dismiss();
                return;
            case 1:
                // The chosen item index is stored directly as the vibration mode.
                activity.notificationParam.callVibrationMode = which;
                activity.viewModel.getClass();
                NotificationSettingsViewModel.saveParam(activity.notificationParam);
                activity.refreshUi();
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                // The reset runs on the executor. The switches below are checked at once, before
                // it finishes.
                Executor.ex(new NotificationSettingsTask(activity, 3));
                activity.binding.switchFour.setChecked(true);
                activity.binding.switchThree.setChecked(true);
                activity.binding.switchTwo.setChecked(true);
                return;
            case 3:
                // Item 0 starts an activity with request code 12, and its result must be handled
                // under that code.
                if (which == 0) {
                    activity.startActivityForResult(
                            AppConstants.getRingtonePickerIntent(activity.notificationParam),
                            12
                    );
                    return;
                }
                AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(activity);
                CharSequence[] ringtoneList = new CharSequence[activity.ringtoneNames.size()];
                // Shared by both listeners below: each tap appends, and OK reads the last entry.
                ArrayList<Integer> selectedIndexes = new ArrayList<>();
                // Stays -1 when callRingTone matches no bundled ringtone, so nothing is
                // preselected.
                int defaultRingtone = -1;

                for (int i = 0; i < activity.ringtoneNames.size(); i++) {
                    // Item labels use the app name and a 1-based number.
                    ringtoneList[i] = String.format(Locale.getDefault(), activity.getString(R.string.app_ringtone_display_name),
                            activity.getString(R.string.app_name), i + 1);
                    // callRingTone must be non-null here.
                    if (activity.notificationParam.callRingTone.equals(
                            "android.resource://" + activity.getPackageName() + "/raw/" + activity.ringtoneNames.get(i))) {
                        defaultRingtone = i;
                    }
                }

                dialogBuilder.setTitle(String.format(Locale.getDefault(), activity.getString(R.string.select_salam_Ringtone), AppContext.getAccess().getName()));
                dialogBuilder.setSingleChoiceItems(ringtoneList, defaultRingtone, new RingtoneDialogListener(activity, selectedIndexes, 0));
                dialogBuilder.setPositiveButton(activity.getString(R.string.ok), new RingtoneDialogListener(activity, selectedIndexes, 1));
                dialogBuilder.setOnDismissListener(new DismissListener(activity, 1));
                dialogBuilder.setOnCancelListener(new DialogCancelListener(activity, 1));
                dialogBuilder.show();
                return;
            default:
                // Unlike modes 0 and 1, this value goes to the channel task instead of saveParam.
                // refreshUi may run before that task does.
                activity.notificationParam.messageVibrationMode = which;
                NotificationHelper notificationHelper = NotificationHelper.instance;
                notificationHelper.getClass();
                Executor.ex(new i_2(notificationHelper, 17, activity.notificationParam, activity.channelName));
                activity.refreshUi();
                dialog.dismiss();
        }
    }
}
