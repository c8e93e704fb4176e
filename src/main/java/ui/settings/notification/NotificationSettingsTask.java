package ui.settings.notification;

import android.app.NotificationChannel;
import android.os.Build;
import android.view.View;

import androidx.camera.camera2.internal.i_2;

import com.alaap.app.R;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.notification.NotificationHelper;
import app.notification.NotificationParamsProvider;

/**
 * Modes: 0 loads in the background, 1 shows progress, 2 applies to the UI, 3 resets to defaults,
 * and any other refreshes the UI.
 */
public final class NotificationSettingsTask implements Runnable {
    public final int mode;
    public final NotificationSettingsActivity activity;

    public NotificationSettingsTask(NotificationSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        NotificationSettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Progress is posted to the UI thread first, so it shows while the database is
                // read here.
                activity.runOnUiThread(new NotificationSettingsTask(
                        activity, 1
                ));

                activity.viewModel.getClass();
                // useDefault takes the defaults. Otherwise the stored param for target is used, or
                // the defaults if none exists.
                boolean v = activity.useDefault;
                String s = activity.target;
                // target must be non-null even when useDefault is set.
                Intrinsics.checkNotNullParameter(s, "target");
                CustomNotificationParam customNotificationParam;
                if (v) {
                    customNotificationParam = NotificationParamsProvider.getDefaultParams();
                    Intrinsics.checkNotNullExpressionValue(customNotificationParam, "getDefaultNotificationParam(...)");
                } else {
                    if (AppDatabase.get().customNotificationParamsDao().isCustomNotificationExists(s)) {
                        customNotificationParam = AppDatabase.get().customNotificationParamsDao().getCustomNotificationParam(s);
                    } else {
                        customNotificationParam = NotificationParamsProvider.getDefaultParams();
                    }
                    Intrinsics.checkNotNullExpressionValue(customNotificationParam, "getCustomNotificationParam(...)");
                }
                activity.notificationParam = customNotificationParam;
                activity.customEnabled = activity.notificationParam.isCustomNotificationEnable;

                activity.viewModel.getClass();
                // Below API 26 there are no channels. originalParam then stays the loaded param
                // itself, so the comparison below finds no difference.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = NotificationHelper
                            .instance
                            .notificationManager
                            .getNotificationChannel(activity.notificationParam.notificationChannelID);
                    if (channel != null) {
                        customNotificationParam = CustomNotificationParam
                                .newBuilder()
                                .messageRingTone(channel.getSound() != null ? channel.getSound().toString() : activity.notificationParam.messageRingTone)
                                .messageVibrationMode(channel.shouldVibrate() ? 1 : 0)
                                .build();
                    } else {
                        // A missing channel leaves originalParam null, which makes mode 2 recreate
                        // it.
                        customNotificationParam = null;
                    }
                }
                activity.originalParam = customNotificationParam;

                // Save again when the channel's ringtone or vibration differs from the stored param
                if (
                        activity.originalParam != null &&
                                !(
                                        activity.originalParam.messageRingTone.equals(activity.notificationParam.messageRingTone) &&
                                                !(
                                                        (activity.originalParam.messageVibrationMode == 0 &&
                                                                activity.notificationParam.messageVibrationMode != 0) ||
                                                                (activity.originalParam.messageVibrationMode != 0 &&
                                                                        activity.notificationParam.messageVibrationMode == 0)
                                                )
                                )
                ) {
                    // The channel's values win. Vibration counts only as on or off, so modes 1 and
                    // 2 compare equal.
                    activity.notificationParam.messageRingTone = activity.originalParam.messageRingTone;
                    activity.notificationParam.messageVibrationMode = activity.originalParam.messageVibrationMode;
                    activity.viewModel.getClass();
                    NotificationSettingsViewModel.saveParam(activity.notificationParam);
                }

                // UI work is posted only after loading is done.
                Gui.get().run(new NotificationSettingsTask(activity, 2));
                return;
            case 1:
                activity.showProgress(activity.getString(R.string.please_wait));
                return;
            case 2:
                // With useDefault set and custom off, the switch is left as it is.
                if (activity.customEnabled) {
                    activity.binding.switchOne.setChecked(true);
                    activity.setCustomEnabled(true);
                } else if (!activity.useDefault) {
                    activity.binding.switchOne.setChecked(false);
                    activity.setCustomEnabled(false);
                }
                // On API 26 and up, null means the channel is missing, so it is rebuilt from the
                // current param.
                if (activity.originalParam == null) {
                    NotificationHelper notificationHelper = NotificationHelper.instance;
                    notificationHelper.getClass();
                    Executor.ex(new i_2(
                            notificationHelper,
                            17,
                            activity.notificationParam,
                            activity.channelName
                    ));
                }

                activity.binding.switchFour.setChecked(activity.notificationParam.popUpNotification);
                activity.binding.switchThree.setChecked(activity.notificationParam.isGroupNotificationEnabled);
                activity.binding.switchTwo.setChecked(activity.notificationParam.isCallSoundEnable);

                // The description and container are hidden for a specific target.
                if (!activity.useDefault) {
                    activity.binding.getRoot().findViewById(R.id.custom_notification_change_setting_view).setVisibility(View.GONE);
                    activity.binding.cardOne.setVisibility(View.GONE);
                }
                activity.refreshUi();
                activity.dismissProgress();
                return;
            case 3:
                activity.notificationParam = NotificationParamsProvider.buildDefaultParams();
                // For a specific target, getDefaultParams replaces the built one.
                if (!activity.useDefault) {
                    activity.notificationParam = NotificationParamsProvider.getDefaultParams();
                }

                NotificationHelper notificationHelper = NotificationHelper.instance;
                notificationHelper.getClass();
                Executor.ex(new i_2(
                        notificationHelper,
                        17,
                        activity.notificationParam,
                        activity.channelName
                ));

                activity.viewModel.getClass();
                NotificationSettingsViewModel.saveParam(activity.notificationParam);

                // Mode 4 reaches the default branch, which refreshes the UI on the UI thread.
                Gui.get().run(new NotificationSettingsTask(activity, 4));
                return;
            default:
                activity.refreshUi();
        }
    }
}
