package com.huawei.hms.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the HMS network framework's ContextCompat (HMS Core cannot be had here): the
 * permission check and receiver removal its callers use, done by the platform.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
