/*
 * Builds and posts the notification that reports Google Drive chat backup progress. The status
 * selects the text and category, and an ongoing status adds a progress bar. Posting, under fixed
 * id 40003, happens inside buildNotification unless notifications are muted, and on API 33 and
 * later only when the permission is granted. A fresh build from the same builder is returned to
 * the caller.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.notification.custom_notification.GoogleDriveBackupStatus;


import app.listeners2.NotificationPermission;
import app.notification.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;


import androidx.core.content.ContextCompat;

public final class GoogleDriveBackupNotification {

    public final Context context;
    public final GoogleDriveBackupStatus status;
    public final int progress;
    /**
     * This style is created once per instance and addLine is called on every build. Building twice
     * from the same instance therefore shows two status lines.
     */
    public final NotificationCompat.InboxStyle messageStyle;

    public GoogleDriveBackupNotification(
            Context context,
            GoogleDriveBackupStatus googleDriveBackupStatus,
            int progress
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(googleDriveBackupStatus, "googleDriveBackupStatus");
        this.context = context;
        this.status = googleDriveBackupStatus;
        this.progress = progress;
        this.messageStyle = new NotificationCompat.InboxStyle();
    }

    public final Notification buildNotification() {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this.context, "dumb_notification_channel");

        String contentText;
        String channelID;

        // SUCCESS maps to "Successful." with category "msg", and FAILED maps to "Failed." with
        // "err". Any other status shows "Uploading..." with "progress".
        if (this.status == GoogleDriveBackupStatus.SUCCESS) {
            contentText = "Successful.";
            channelID = "msg";
        } else if (this.status == GoogleDriveBackupStatus.FAILED) {
            contentText = "Failed.";
            channelID = "err";
        } else {
            contentText = "Uploading...";
            channelID = "progress";
        }

        NotificationCompat.InboxStyle style = this.messageStyle;
        style.setSummaryText("Chat Backup");
        style.addLine(contentText);
        style.setBigContentTitle("Google Drive Chat Backup");

        // Muting only skips posting; the notification is still built and returned.
        boolean isMuted = PreferenceDataManager.quickGet("NOTIFICATION_MUTE_STATUS", false);

        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setContentTitle("Google Drive Chat Backup");
        builder.setContentText(contentText);
        builder.setStyle(style);
        builder.setPriority(0);
        builder.setCategory(channelID);

        // Only ON_GOING shows a bar. A progress of -1 gives an indeterminate bar, and any other
        // value is drawn out of 100, so 40 shows 40 percent.
        if (this.status == GoogleDriveBackupStatus.ON_GOING) {
            if (this.progress == -1) {
                builder.setProgress(100, 0, true);
            } else {
                builder.setProgress(100, this.progress, false);
            }
        }

        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");

        if (!isMuted) {
            // On API 33 and later, where POST_NOTIFICATIONS is a runtime permission, posting
            // needs it to be granted. On older releases it is posted directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationPermission perm = new NotificationPermission(this.context);

                if (perm.isPermissionGranted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") == 0) {
                        NotificationHelper.instance.notificationManager.notify(40003, notification);
                    } else {
                        NotificationHelper.instance.notificationManager.notify(40003, notification);
                    }
                }
            } else {
                NotificationHelper.instance.notificationManager.notify(40003, notification);
            }
        }

        // The notification returned is a second build from the same builder, not the instance that
        // was posted.
        Notification finalNotification = builder.build();
        Intrinsics.checkNotNullExpressionValue(finalNotification, "build(...)");
        return finalNotification;
    }
}
