/*
 * Builds and posts a missed call notification from fields the caller fills in beforehand. It adds
 * a call-back action, places the notification in a per-group bundle, and adds an optional inline
 * action.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import app.state.FeatureFlags2;

import com.alaap.app.R;

import java.util.HashMap;

import app.notification.NotificationHelper;


public final class MissedCallNotification {
    public Context context;
    public Bitmap avatar;
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;
    public NotificationCompat.Action person;
    public PendingIntent callBackIntent;
    public NotificationCompat.InboxStyle style;
    public int notificationId;
    public String groupId;
    public String callerName;

    public static final HashMap notificationIds = new HashMap();
    public static final HashMap pendingMissed = new HashMap();
    public static final HashMap pendingStates = new HashMap();

    public final void show() {
        // When notifications are globally suppressed, nothing is built or posted.
        if (NotificationHelper.isNotificationSuppressed()) return;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "app_alert_notification");

        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setContentTitle(this.callerName);
        builder.setLargeIcon(this.avatar);
        builder.setContentText(this.context.getString(R.string.missed_call));
        builder.setStyle(this.style);

        builder.setPriority(0);
        builder.setContentIntent(this.contentIntent);
        builder.setAutoCancel(true);
        builder.addAction(
                R.drawable.ic_call,
                this.context.getString(R.string.call_back),
                this.callBackIntent
        );

        // The group key is "missed_call_group" followed by groupId, so missed calls with the same
        // groupId are bundled together.
        builder.setGroup("missed_call_group" + this.groupId);

        // The extra action is added only when the inline reply flag is on and an action object has
        // been set.
        if (FeatureFlags2.isInlineReplyEnabled()) {
            if (this.person != null) {
                builder.addAction(this.person);
            }
        }

        Notification notification = builder.build();
        // Posting under notificationId replaces any earlier missed call notification that used the
        // same id.
        NotificationHelper.instance.notificationManager.notify(this.notificationId, notification);
    }
}
