/*
 * Checks and requests the CAMERA runtime permission. A caller can build an instance with of and
 * then call requestPermission. That method reports onPermissionGranted immediately when the
 * permission is held, and otherwise forwards the callback to NotificationHelper.requestPermissions
 * with the label "CAMERA".
 */
package app.listeners2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;


import app.common.PermissionHelper;

public final class CameraPermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public CameraPermission(Context context) {
        this.context = context;
    }

    /**
     * Static factory equal to the constructor, for call chains such as
     * CameraPermission.of(ctx).requestPermission(activity, callback).
     */
    public static CameraPermission of(Context context) {
        return new CameraPermission(context);
    }

    ////////////////////////////////
    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context,"android.permission.CAMERA")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "CAMERA", code,
                    new String[] { "android.permission.CAMERA" });
        }
    }
}
