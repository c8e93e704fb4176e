/*
 * Runnable whose type picks one of two jobs. Type 0 posts a group-update notification described by
 * a GroupNotificationParams target. Every other type restores a settings screen's voicemail switch
 * on a SettingsFragment target. The two boolean flags mean different things in each job, and the
 * target is cast to the type the job expects.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsFragment;

import app.notification.NotificationHelper;
import app.notification.NotificationParamsProvider;
import app.ui.binding.SettingsBindingBase;
import kotlin.jvm.internal.Intrinsics;


import callback.CheckedChangeListener;

public final class NotificationTask implements Runnable {
    public final int type;
    public final Object target;
    public final boolean isDelete;
    public final boolean isEnabled;

    public NotificationTask(int type, Object target, boolean isDelete, boolean isEnabled) {
        this.type = type;
        this.target = target;
        this.isDelete = isDelete;
        this.isEnabled = isEnabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.isEnabled;
        boolean delete = this.isDelete;
        Object target = this.target;
        // target is cast to the type each branch expects, so a mismatched target throws
        // ClassCastException.
        switch (this.type) {
            case 0: {
                // GROUP NOTIFICATION
                GroupNotificationParams params = (GroupNotificationParams) target;

                CustomNotificationParam param = NotificationParamsProvider.getParamsFor(params.groupId);
                // Posts only when the group id is empty or default group notifications are
                // enabled, and also a per-target parameter exists with pop-up notifications turned
                // on.
                if ((TextUtils.isEmpty(params.groupId)
                        || NotificationParamsProvider.getDefaultParams().isGroupNotificationEnabled)
                        && param != null
                        && param.popUpNotification) {

                    // The null and pop-up checks use the original parameter. When deleting, only
                    // the channel, vibration and sound come from the replacement built for the
                    // placeholder channel.
                    if (delete) param = CustomNotificationParam.createDumbNotificationParam("dumb_notification_channel");

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(
                            params.context,
                            param.notificationChannelID
                    );

                    NotificationCompat.InboxStyle inbox = params.inboxStyle;
                    // The inbox style lives on params, so each run adds another message line to
                    // the same style and re-sets the summary and title.
                    inbox.setSummaryText(params.context.getString(R.string.group_updated));

                    NotificationCompat.InboxStyle style = params.inboxStyle;
                    if (params.message != null) {
                        style.addLine(params.message);
                    }

                    style = params.inboxStyle;
                    style.setBigContentTitle(params.title);

                    builder.setSmallIcon(R.drawable.ic_notification_small);
                    builder.setContentTitle(params.title);
                    builder.setContentText(params.message);
                    builder.setStyle(params.inboxStyle);
                    builder.setColor(params.context.getResources().getColor(R.color.primary));
                    builder.setPriority(1);
                    builder.setCategory("msg");
                    builder.setContentIntent(params.contentIntent);
                    builder.setAutoCancel(true);

                    long[] pattern = NotificationHelper.vibrationPatterns.get(param.messageVibrationMode);
                    builder.setVibrate(pattern);
                    builder.setGroup(params.groupId);

                    // With no ring tone set, the sound is cleared explicitly rather than left to
                    // the channel default from the builder.
                    if (param.messageRingTone != null) {
                        builder.setSound(Uri.parse(param.messageRingTone));
                    } else {
                        builder.setSound(null);
                    }

                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "build(...)");

                    // The notification is posted only when the enabled flag is false and params is
                    // not silent. Otherwise it is built but never shown.
                    if (!enabled && !params.isSilent) {
                        NotificationHelper.instance.notificationManager.notify(
                                params.notificationId,
                                notification
                        );
                    }
                }
                break;
            }

            default: {
                // VOICEMAIL TOGGLE
                SettingsFragment fragment = (SettingsFragment) target;

                SettingsBindingBase b = fragment.binding;
                // Each binding read is checked again and throws if the binding is not yet
                // initialised.
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.loadingBar.setVisibility(View.GONE);

                b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.soundSwitch.setVisibility(View.VISIBLE);

                b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The listener is removed before setChecked, so the programmatic change does not
                // fire settingsCheckedListener, and it is re-attached afterwards.
                b.soundSwitch.setOnCheckedChangeListener(null);

                // With isDelete true, the enabled value is saved and shown. Otherwise the switch
                // is set to the opposite of isEnabled and nothing is saved; for example, isDelete
                // false with isEnabled true leaves the switch unchecked.
                if (delete) {
                    PreferenceDataManager.setVoicemailEnabled(enabled);
                    b = fragment.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    b.soundSwitch.setChecked(enabled);
                } else {
                    b = fragment.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    b.soundSwitch.setChecked(!enabled);
                }

                b = fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                CheckedChangeListener listener = fragment.settingsCheckedListener;

                b.soundSwitch.setOnCheckedChangeListener(listener);
                break;
            }
        }
    }

}
