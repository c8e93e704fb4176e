/*
 * Checks and requests the ability to show full-screen intent notifications. Below Android 14
 * (UPSIDE_DOWN_CAKE) the check always passes; from 14 on it asks
 * NotificationManager.canUseFullScreenIntent. When the grant is missing, requestPermission opens
 * this package's system settings page instead of showing a prompt. The callback is not called on
 * that path.
 */
package app.listeners2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.common.PermissionHelper;

public final class FullScreenIntentPermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public FullScreenIntentPermission(Context context) {
        this.context = context;
    }
    ////////////////////////////////

    @Override
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true;
        return ((NotificationManager)context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE)).canUseFullScreenIntent();
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT);
                intent.setData(Uri.fromParts("package", activity.getPackageName(),null));
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
