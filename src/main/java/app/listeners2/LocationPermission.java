/*
 * Checks and requests location access, requiring both ACCESS_FINE_LOCATION and
 * ACCESS_COARSE_LOCATION. isPermissionGranted is false if either is denied, for example when only
 * approximate location is allowed. requestPermission then asks for both together through
 * NotificationHelper.requestPermissions with the label "LOCATION". When both are held,
 * onPermissionGranted runs immediately.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;


import app.common.PermissionHelper;

public final class LocationPermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public LocationPermission(Context context) {
        this.context = context;
    }

    /**
     * Static factory for chained calls; the same as new LocationPermission(context).
     */
    public static LocationPermission of(Context context) {
        return new LocationPermission(context);
    }

    /////////////////////////////////
    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context,"android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,"android.permission.ACCESS_COARSE_LOCATION")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "LOCATION", code,
                    new String[]{
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                    });
        }
    }
}
