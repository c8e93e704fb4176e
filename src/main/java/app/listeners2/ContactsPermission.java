/*
 * Checks and requests contacts access, treating READ_CONTACTS and WRITE_CONTACTS as a pair.
 * isPermissionGranted is true only when both are granted. When either is missing,
 * requestPermission asks for both through NotificationHelper.requestPermissions with the label
 * "CONTACTS". When both are held, it calls onPermissionGranted directly.
 */
package app.listeners2;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;


import app.common.PermissionHelper;

public final class ContactsPermission extends PermissionHelper {

    public final Context context;

    ///////////////////////// <- constructor ->
    public ContactsPermission(Context context) {
        this.context = context;
    }

    public static ContactsPermission of(Context context) {
        return new ContactsPermission(context);
    }

    ////////////////////////////////
    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context,"android.permission.READ_CONTACTS")
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,"android.permission.WRITE_CONTACTS")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both outcomes use the same callback object: if already granted it is answered here,
     * otherwise it is handed on and answered later by the request.
     */
    @Override
    public void requestPermission(Activity activity, PermissionCallback code) {
        // if already granted return
        if (isPermissionGranted()) {
            code.onPermissionGranted();

        } else {
            NotificationHelper.requestPermissions(activity, "CONTACTS", code,
                    new String[] {
                            "android.permission.READ_CONTACTS",
                            "android.permission.WRITE_CONTACTS"
                    });
        }
    }
}
