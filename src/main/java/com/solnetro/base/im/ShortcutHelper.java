/*
 * Wraps two ShortcutManager calls as static helpers: creating a ShortcutInfo.Builder and adding
 * dynamic shortcuts.
 */
package com.solnetro.base.im;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

/**
 * Helper class for accessing Shortcut features on API 25+ only.
 */
public abstract class ShortcutHelper {
    public static void doNothing() {}
    public static ShortcutInfo.Builder createShortcutBuilder(
            Context context, String chatId) {
        return new ShortcutInfo.Builder(context, chatId);
    }

    public static void publishDynamicShortcuts(
            ShortcutManager manager, List<ShortcutInfo> shortcuts) {
        manager.addDynamicShortcuts(shortcuts);
    }
}
