/*
 * Plain holder for a notification's title, text, large icon, pending intents and reply action,
 * with no behaviour of its own.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

import android.app.PendingIntent;
import android.graphics.Bitmap;


public final class NotificationData {
    public PendingIntent contentIntent;
    public PendingIntent replyIntent;
    public PendingIntent callBackIntent;
    public Bitmap largeIcon;
    public String text;
    public NotificationCompat.Action replyAction;
    public String title;
}
