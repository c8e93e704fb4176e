package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.annotation.RequiresApi;

import com.solnetro.base.data.db.entities.CustomNotificationParam;

import app.notification.NotificationParamsProvider;

/**
 * Makes and sets up the notification channels that NotificationHelper.createChannels registers
 * (API 26 and later). The ids are the ones the notifications are posted on: incoming calls on
 * "incoming_call_notification_channel_with_vibra", alerts such as missed calls on
 * "app_alert_notification", messages with pop-up on "incoming_message_notification_channel-0"
 * (the default notification parameters' channel).
 */
@RequiresApi(26)
public final class ChannelConfigurator {

    private ChannelConfigurator() {
    }

    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel("incoming_call_notification_channel_with_vibra", "Incoming call", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Vibration on: NotificationHelper sets the pattern next. */
    public static void prepareIncomingCallChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** The ringtone is played by the call screen, not by the channel. */
    public static void completeIncomingCallChannel(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.setDescription("Incoming calls");
    }

    public static NotificationChannel createMiscChannel() {
        return new NotificationChannel("app_alert_notification", "Alerts", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createPopupMessageChannel() {
        return new NotificationChannel("incoming_message_notification_channel-0", "Messages", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createMessageChannel() {
        return new NotificationChannel("incoming_message_notification_channel", "Messages without pop-up", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Applied on top of the muted state: the default notification parameters' message tone and
     * vibration, as a channel rebuilt from the parameters gets them.
     */
    public static void configurePopupMessageChannel(NotificationChannel channel) {
        channel.setDescription("New messages, shown on top of the screen");
        CustomNotificationParam defaults = NotificationParamsProvider.buildDefaultParams();
        channel.setSound(Uri.parse(defaults.messageRingTone), new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        channel.enableVibration(defaults.messageVibrationMode != 0);
    }

    public static void configureMessageChannel(NotificationChannel channel) {
        channel.setDescription("New messages, in the notification list only");
    }

    /** What every channel but the call and alert channels shares: a badge on the app icon. */
    public static void applyCommonSettings(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static NotificationChannel createMissedCallChannel() {
        return new NotificationChannel("missed_call_notification_channel", "Missed calls", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureMissedCallChannel(NotificationChannel channel) {
        channel.setDescription("Calls you missed");
    }

    public static NotificationChannel createCallRecordingChannel() {
        return new NotificationChannel("call_recording_notification_channel", "Call recording", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureCallRecordingChannel(NotificationChannel channel) {
        channel.setDescription("Calls being recorded");
    }
}
