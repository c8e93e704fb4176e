package app.notification2;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import notifycompat.NotificationActionItem;

/**
 * Plain mutable holder. Every field stays null until a caller sets it.
 */
public final class NotificationData {
    public PendingIntent contentIntent;
    public PendingIntent replyIntent;
    public PendingIntent deleteIntent;
    public Bitmap largeIcon;
    public String text;
    public NotificationActionItem person;
    public String groupKey;
}
