/*
 * Produces the CustomNotificationParam for a target and falls back to a "default" row. That row is
 * built and stored on first use, which also triggers channel creation. getParamsFor is the entry
 * point, getDefaultParams handles the fallback and first-time setup, and buildDefaultParams
 * supplies the values.
 */
package app.notification;

import android.media.RingtoneManager;

import app.state.ToneSettings;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.elvalio.itelmobiledialer.types.DefaultToneType;

public abstract class NotificationParamsProvider {

    public static CustomNotificationParam buildDefaultParams() {
        String ringToneUrl;
        // Only APP_DEFAULT selects the bundled ringtone; every other type uses the system default
        // ringtone.
        if (ToneSettings.callToneType == DefaultToneType.APP_DEFAULT)
            ringToneUrl = "android.resource://" + AppContext.getAccess().getContext().getPackageName() + "/raw/ringtone_one";
        else
            ringToneUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString();

        String messageToneUrl;
        // The message tone branches the other way: only SYSTEM selects the system notification
        // sound, and every other type uses the bundled tone.
        if (ToneSettings.messageToneType == DefaultToneType.SYSTEM)
            messageToneUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
        else
            messageToneUrl = "android.resource://" + AppContext.getAccess().getContext().getPackageName() + "/raw/message_tone_one";


        // The row's channel id ends in "-0", the form that NotificationHelper.nextChannelId can
        // step forward.
        final CustomNotificationParam.Builder builder = CustomNotificationParam.newBuilder()
                .target("default")
                .callRingTone(ringToneUrl)
                .callVibrationMode(1)
                .messageRingTone(messageToneUrl)
                .messageVibrationMode(1)
                .popUpNotification(true)
                .notificationChannelID("incoming_message_notification_channel-0")
                .withGroupNotification(true)
                .withCallSound(true);

        return builder.build();
    }

    public static CustomNotificationParam getDefaultParams() {
        CustomNotificationParam customNotificationParam = AppDatabase.get().customNotificationParamsDao().getCustomNotificationParam("default");

        // First-use path: insert the defaults, register the channels through
        // NotificationHelper.instance (which must be set), then read the row back so the caller
        // gets what the DAO returns.
        if (null == customNotificationParam) {
            final CustomNotificationParam defaultParams = buildDefaultParams();
            AppDatabase.get().customNotificationParamsDao().insert(defaultParams);
            NotificationHelper.instance.createChannels();
            customNotificationParam = AppDatabase.get().customNotificationParamsDao().getCustomNotificationParam("default");
        }
        return customNotificationParam;
    }

    /**
     * A target with custom notifications disabled gets the shared default row, not a row of its
     * own.
     */
    public static CustomNotificationParam getParamsFor(String target) {
        final boolean isCustomNotificationEnable = AppDatabase.get().customNotificationParamsDao().isCustomNotificationEnable(target);
        if (isCustomNotificationEnable)
            return AppDatabase.get().customNotificationParamsDao().getCustomNotificationParam(target);
        else
            return getDefaultParams();
    }


}
