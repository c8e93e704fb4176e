package app.listeners2;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Iterator;

import androidx.core.app.NotificationManagerCompat;

import app.common.PermissionHelper;

public final class NotificationPermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public NotificationPermission(Context context) {
        this.context = context;
    }
    ////////////////////////////////

    /**
     *
     * @return true if notifications for the app are enabled and,
     * on Android 8 and above, no notification channel is blocked
     */
    @Override
    public boolean isPermissionGranted() {
        boolean enabled = false;
        // Below API 26 there are no notification channels, so only the app-level state is
        // consulted.
        if ((Build.VERSION.SDK_INT < 26)) {
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        } else {
            NotificationManager manager = (NotificationManager)context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (manager.areNotificationsEnabled()) {
                Iterator<NotificationChannel> iterator = manager.getNotificationChannels().iterator();

                while(iterator.hasNext()) {
                    NotificationChannel channel = iterator.next();
                    // Importance 0 is NotificationManager.IMPORTANCE_NONE. A single blocked
                    // channel makes the whole check false, even if other channels still work.
                    if (channel.getImportance() == 0) {
                        return enabled;
                    }
                }

                // Also reached when the app has no channels at all.
                enabled = true;
            }
        }

        return enabled;
    }
    //////////////////////////////////////////
    /**
     * Requests the notification permission on Android 13 and above,
     * otherwise opens the notification settings.
     * @param activity activity context
     * @param code the callback notified of the result
     */
    @Override
    public void requestPermission( Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions can
            // only change it in settings, and code is not called on that path.
            if (Build.VERSION.SDK_INT >= 33) {
                NotificationHelper.requestPermissions(activity, "NOTIFICATION", code,
                        new String[] { "android.permission.POST_NOTIFICATIONS" });

            } else {
                NotificationHelper.openNotificationSettings(this.context);
            }
        }
    }
}
