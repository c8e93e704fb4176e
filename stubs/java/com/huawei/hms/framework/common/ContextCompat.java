package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the HMS network framework's ContextCompat (HMS Core cannot be had here): the
 * permission check its callers use, answered by the platform.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
