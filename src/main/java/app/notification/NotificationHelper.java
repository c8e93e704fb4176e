/*
 * Registers the app's Android notification channels and holds shared notification settings.
 * createChannels builds each channel through ChannelConfigurator and registers it with
 * notificationManager, which must be set beforehand. nextChannelId derives the next id in a
 * name-number series. isNotificationSuppressed gates notifications on three preference checks.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.state.AppGlobals;
import app.listeners2.SystemHelper;

import channels.ChannelConfigurator;

import com.google.android.material.textfield.h_2;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.HashMap;

import notifier.NotificationCache;

/*
    Notification channel creation and notification helpers.
 */
public final class NotificationHelper {
    /**
     * NotificationParamsProvider.getDefaultParams calls createChannels through this field, so it
     * must be assigned before that path runs.
     */
    public static NotificationHelper instance = null;

    /**
     * In Android vibration patterns the first value is a start delay and the rest alternate
     * between on and off times in milliseconds; this one holds only a zero delay. shortVibration,
     * for example, vibrates 200, pauses 500, vibrates 500, then pauses 200.
     */
    public static final long[] singleVibration = {0};
    public static final long[] shortVibration = {0, 200, 500, 500, 200};
    public static final long[] alternatingVibration = {0, 200, 500, 200, 500};
    public static final long[] longVibration = {0, 500, 500, 500, 500};

    /**
     * This class puts no entries here, so createChannels' lookup of key 3 gives null unless the
     * map was filled first.
     */
    public static final HashMap<Integer, long[]> vibrationPatterns = new HashMap<>();
    /**
     * friendJoinedNotificationId is the last id PushNotifier gave a friend-joined notification; it
     * cycles through 30000..39999. defaultTimeoutMs and messageTimeoutMs are read nowhere.
     */
    public static int defaultTimeoutMs = 10000;
    public static int friendJoinedNotificationId = 30000;
    public static int messageTimeoutMs = 20000;
    public NotificationCache channelStore;
    public NotificationManager notificationManager;


    /**
     * Example: "incoming_message_notification_channel-0" becomes
     * "incoming_message_notification_channel-1". A string with no hyphen throws
     * ArrayIndexOutOfBoundsException. A non-numeric second part throws NumberFormatException. Text
     * after a second hyphen is dropped: "a-1-b" gives "a-2". Incrementing Integer.MAX_VALUE wraps
     * round, giving "a--2147483648".
     */
    public static String nextChannelId(String channelId) {
        String[] parts = channelId.split("-");
        int num = Integer.parseInt(parts[1]);
        return parts[0] + "-" + (num + 1);
    }

    /**
     * Returns false only when the preference store is ready and both flags are true; a missing key
     * reads as false and so suppresses.
     */
    public static boolean isNotificationSuppressed() {
        if (!PreferenceDataManager.isReadyForUse()) {
            return true;
        }
        if (!PreferenceDataManager.quickGet("USER_READY_FOR_NOTIFICATION", false)) {
            return true;
        }
        return !PreferenceDataManager.quickGet("SHOW_NOTIFICATION", false);
    }

    /**
     * NotificationChannel exists only from API 26, so older devices register nothing. For an id
     * that already exists, createNotificationChannel keeps the channel's importance, sound and
     * vibration.
     */
    public final void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Executor.ex(new h_2(this, 20));
            NotificationChannel channelIncomingCall = ChannelConfigurator.createIncomingCallChannel();
            ChannelConfigurator.prepareIncomingCallChannel(channelIncomingCall);
            // The pattern is applied between prepare and complete, and only then is the channel
            // registered.
            channelIncomingCall.setVibrationPattern(vibrationPatterns.get( 3));
            ChannelConfigurator.completeIncomingCallChannel(channelIncomingCall);

            NotificationChannel miscChannel = ChannelConfigurator.createMiscChannel();
            notificationManager.createNotificationChannel(channelIncomingCall);
            notificationManager.createNotificationChannel(miscChannel);

            NotificationChannel messageWithPopup = ChannelConfigurator.createPopupMessageChannel();
            NotificationChannel messageOnly = ChannelConfigurator.createMessageChannel();

            // Both message channels are muted before their own configuration and the shared
            // settings are applied.
            SystemHelper.muteChannel(messageOnly);
            SystemHelper.muteChannel(messageWithPopup);

            ChannelConfigurator.configurePopupMessageChannel(messageWithPopup);
            ChannelConfigurator.applyCommonSettings(messageOnly);
            ChannelConfigurator.configureMessageChannel(messageOnly);
            ChannelConfigurator.applyCommonSettings(messageWithPopup);

            notificationManager.createNotificationChannel(messageWithPopup);
            // The message-only channel is registered only when this global flag is set, while the
            // popup channel is always registered.
            if (AppGlobals.showMessageOnlyChannel) {
                notificationManager.createNotificationChannel(messageOnly);
            }

            NotificationChannel missedCall = ChannelConfigurator.createMissedCallChannel();
            ChannelConfigurator.applyCommonSettings(missedCall);
            ChannelConfigurator.configureMissedCallChannel(missedCall);
            notificationManager.createNotificationChannel(missedCall);

            NotificationChannel callRecording = ChannelConfigurator.createCallRecordingChannel();
            ChannelConfigurator.applyCommonSettings(callRecording);
            ChannelConfigurator.configureCallRecordingChannel(callRecording);
            notificationManager.createNotificationChannel(callRecording);
        }
    }

}
