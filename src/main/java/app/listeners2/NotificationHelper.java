package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.Dexter;

/**
 * Runtime permission requests of the listeners2 permission helpers (through Dexter, answered by
 * PermissionsCheckListener) and the settings pages they send the user to.
 */
public final class NotificationHelper {

    /** Set while a request is open; PermissionsCheckListener clears it on the answer. */
    public static boolean isRequesting = false;

    private NotificationHelper() {
    }

    /** type names the permission group ("LOCATION", "NOTIFICATION"...) for the denial dialog. */
    public static void requestPermissions(Activity activity, String type, PermissionCallback code,
                                          String[] permissions) {
        isRequesting = true;
        Dexter.withContext(activity)
                .withPermissions(permissions)
                .withListener(new PermissionsCheckListener(activity, code, type))
                .check();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
