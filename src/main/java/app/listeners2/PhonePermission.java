/*
 * Checks and requests telephony access, needing both READ_PHONE_STATE and CALL_PHONE. When both
 * are granted, requestPermission calls onPermissionGranted straight away. If either is missing,
 * both names go to NotificationHelper.requestPermissions with the label "PHONE", along with the
 * callback.
 */
package app.listeners2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;


import app.common.PermissionHelper;

public final class PhonePermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public PhonePermission(Context context) {
        this.context = context;
    }
    public static PhonePermission of(Context context) {
        return new PhonePermission(context);
    }
    ////////////////////////////////

    @Override
    public boolean isPermissionGranted() {
        // Both checks use the stored context; && stops at the first result that is not granted.
        return ContextCompat.checkSelfPermission(context,"android.permission.READ_PHONE_STATE")
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,"android.permission.CALL_PHONE")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "PHONE", code,
                    new String[] {
                            "android.permission.READ_PHONE_STATE",
                            "android.permission.CALL_PHONE"
                    });
        }
    }
}
