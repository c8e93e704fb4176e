/*
 * Checks and requests the BLUETOOTH_CONNECT runtime permission for the stored context.
 * requestPermission first calls isPermissionGranted. If the permission is already held, the caller
 * gets onPermissionGranted at once and sees no prompt. Otherwise the callback goes to
 * NotificationHelper.requestPermissions under the label "BLUETOOTH".
 */
package app.listeners2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.common.PermissionHelper;

public final class BluetoothPermission extends PermissionHelper {

    /**
     * Used only for the permission check; the request itself uses the Activity passed to
     * requestPermission.
     */
    public final Context context;

    ///////////////////////// <- constructor ->
    public BluetoothPermission(Context context) {
        this.context = context;
    }

    ////////////////////////////////
    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context,"android.permission.BLUETOOTH_CONNECT")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "BLUETOOTH", code,
                    new String[]{"android.permission.BLUETOOTH_CONNECT"});
        }
    }
}
