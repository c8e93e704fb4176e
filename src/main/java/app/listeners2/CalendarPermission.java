/*
 * Checks and requests calendar read and write access as one unit. isPermissionGranted is true only
 * when both WRITE_CALENDAR and READ_CALENDAR are granted, so holding just one still leads to a
 * request for both. requestPermission answers the callback directly when both are held. Otherwise
 * it passes the two names and the label "CALENDER" to NotificationHelper.requestPermissions.
 */
package app.listeners2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import app.common.PermissionHelper;

public final class CalendarPermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public CalendarPermission(FragmentActivity context) {
        this.context = context;
    }

    ////////////////////////////////
    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context,"android.permission.WRITE_CALENDAR")
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,"android.permission.READ_CALENDAR")
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "CALENDER", code,
                    new String[] {
                            "android.permission.READ_CALENDAR",
                            "android.permission.WRITE_CALENDAR"
                    });
        }
    }
}
