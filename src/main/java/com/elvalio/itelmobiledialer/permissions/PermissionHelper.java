package com.elvalio.itelmobiledialer.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.solnetro.base.apputil.arch.AppContext;

import java.util.ArrayList;

/**
 * The runtime permissions the dialer's screens ask for, and which of them are still missing.
 */
public final class PermissionHelper {

    /** What the dialer needs to place calls (as the call screen requires them). */
    private static final String[] DIALER_PERMISSIONS = {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET};
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionHelper() {
    }

    public static String[] getMissingPermissions() {
        return missing(AppContext.context, DIALER_PERMISSIONS);
    }

    public static String[] getVideoMissingPermissions(Context context) {
        return missing(context, VIDEO_PERMISSIONS);
    }

    public static String[] getMissingCameraPermissions(Context context) {
        return missing(context, CAMERA_PERMISSIONS);
    }

    public static String[] getMissingStoragePermissions(Context context) {
        return missing(context, STORAGE_PERMISSIONS);
    }

    /** True when every result of a permission request is a grant. */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] missing(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
