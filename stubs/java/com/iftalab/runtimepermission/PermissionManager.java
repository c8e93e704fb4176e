package com.iftalab.runtimepermission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the iftalab runtime-permission library (com.iftalab.runtimepermission), which no
 * registry serves. Each nested helper covers one group of Android permissions; a manager checks
 * them with the platform and asks the user for the missing ones through the activity's
 * ActivityResultRegistry.
 */
public final class PermissionManager {

    private static final AtomicInteger nextRequest = new AtomicInteger();

    private final Context context;
    private final String[] permissions;

    private PermissionManager(Context context, String... permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public boolean isGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Calls back at once when all are granted; else asks the user and calls back with the outcome. */
    public void request(Activity activity, PermissionCallback2 callback) {
        if (isGranted()) {
            callback.onAllGranted();
            return;
        }
        callback.onRequested();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "iftalab.permission." + nextRequest.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    if (isGranted()) {
                        callback.onAllGranted();
                    } else if (result.isEmpty()) {
                        callback.onDismissed();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0].launch(permissions);
    }

    /** Shows the explanation first; the user is asked once they have read it. */
    public void requestWithExplanation(Activity activity, PermissionCallback2 callback, String explanation) {
        if (isGranted()) {
            callback.onAllGranted();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(explanation)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, callback))
                .show();
    }

    /** Shared storage, where the app saves and reads its files (recordings, media, downloads). */
    public static final class PermissionManagerProvider {
        public static PermissionManager with(Context context) {
            return new PermissionManager(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public static final class CameraPermissionHelper {
        public static PermissionManager with(Context context) {
            return new PermissionManager(context, Manifest.permission.CAMERA);
        }
    }

    public static final class AudioPermissionHelper {
        public static PermissionManager with(Context context) {
            return new PermissionManager(context, Manifest.permission.RECORD_AUDIO);
        }
    }

    public static final class PhonePermissionHelper {
        public static PermissionManager with(Context context) {
            return new PermissionManager(context, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE);
        }
    }

    public static final class ContactsPermissionHelper {
        public static PermissionManager with(Context context) {
            return new PermissionManager(context, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS);
        }
    }
}
