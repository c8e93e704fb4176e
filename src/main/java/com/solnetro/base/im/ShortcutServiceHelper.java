package com.solnetro.base.im;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/**
 * Helper class for accessing foreground service and pinned shortcut features
 * on API 26+ only.
 */
public abstract class ShortcutServiceHelper {

    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground soon after, or the system stops the app.
        context.startForegroundService(intent);
    }

    public static void requestPin(ShortcutManager manager, ShortcutInfo shortcut) {
        // A null callback means no notice when the user accepts the pin.
        manager.requestPinShortcut(shortcut, null);
    }
}
