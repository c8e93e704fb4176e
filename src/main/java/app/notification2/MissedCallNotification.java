package app.notification2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import app.state.FeatureFlags2;

import com.alaap.app.R;

import java.util.HashMap;

import app.notification.NotificationHelper;

import notifycompat.NotificationBuilder;
import notifycompat.InboxStyle;
import notifycompat.NotificationActionItem;

/**
 * The caller sets the fields before calling show(), and context must not be null.
 */
public final class MissedCallNotification {
    public Context context;
    public Bitmap avatar;
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;
    public NotificationActionItem person;
    public PendingIntent callBackIntent;
    public InboxStyle style;
    public int notificationId;
    public String groupId;
    public String callerName;

    public static final HashMap notificationIds = new HashMap();
    public static final HashMap pendingMissed = new HashMap();
    public static final HashMap pendingStates = new HashMap();

    public final void show() {
        // Suppression is checked before anything is built, and nothing is posted while it is
        // active.
        if (NotificationHelper.isNotificationSuppressed()) return;

        NotificationBuilder builder = new NotificationBuilder(this.context, "app_alert_notification");

        builder.notification.icon = R.drawable.ic_notification_small;
        builder.contentTitle = NotificationBuilder.limitLength(this.callerName);
        builder.setLargeIcon(this.avatar);
        builder.contentText = NotificationBuilder.limitLength(this.context.getString(R.string.missed_call));
        builder.setStyle(this.style);

        builder.priority = 0;
        builder.contentIntent = this.contentIntent;
        builder.setFlag(16, true);
        builder.addAction(
                R.drawable.ic_call,
                this.context.getString(R.string.call_back),
                this.callBackIntent
        );

        // A null groupId yields the key "missed_call_groupnull".
        builder.groupKey = "missed_call_group" + this.groupId;

        // The extra action is added only when inline reply is enabled and a person item exists.
        if (FeatureFlags2.isInlineReplyEnabled()) {
            if (this.person != null) {
                builder.actions.add(this.person);
            }
        }

        Notification notification = builder.build();
        // Posting again with the same notificationId replaces the earlier notification.
        NotificationHelper.instance.manager.notify(this.notificationId, notification);
    }
}
