/*
 * Checks and requests the RECORD_AUDIO runtime permission. isPermissionGranted compares the
 * context's check result with PERMISSION_GRANTED. requestPermission uses that check to answer the
 * caller at once when recording is allowed. Otherwise it passes the callback and the label
 * "MICROPHONE" to NotificationHelper.requestPermissions.
 */
package app.listeners2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;


import app.common.PermissionHelper;

public final class MicrophonePermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public MicrophonePermission(Context context) {
        this.context = context;
    }

    /**
     * Static factory equal to the constructor, for chained calls.
     */
    public static MicrophonePermission of(Context context) {
        return new MicrophonePermission(context);
    }
    /////////////////////////////////////

    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context,"android.permission.RECORD_AUDIO")
                == PackageManager.PERMISSION_GRANTED;
    }



    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "MICROPHONE", code,
                    new String[]{ "android.permission.RECORD_AUDIO" });
        }
    }
}
