/*
 * Carries the data for one group-update notification, which NotificationTask reads when it posts.
 * The static maps, keyed by target id, are shared with ChatNotificationManager.clearNotification,
 * which removes entries from both.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

import android.app.PendingIntent;
import android.content.Context;

import java.util.HashMap;


import kotlin.jvm.internal.Intrinsics;

public final class GroupNotificationParams {
    public final Context context;
    public PendingIntent contentIntent;
    public final String groupId;
    public final String modifier;
    public String title;
    public final String message;
    public int count;
    public int notificationId;
    /**
     * Not set by the constructor. NotificationTask dereferences it when posting, so it must be
     * assigned before such a task runs.
     */
    public NotificationCompat.InboxStyle inboxStyle;
    public boolean isSilent;

    public static final HashMap notificationIds = new HashMap();
    public static final HashMap notificationStates = new HashMap();

    /**
     * The Intrinsics checks throw if any argument is null, before any field is set.
     */
    public GroupNotificationParams(
            Context context,
            String groupId,
            String modifier,
            String message
    ) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        this.groupId = groupId;
        this.modifier = modifier;
        this.context = context;
        this.message = message;
    }
}
