/*
 * Updates the launcher icon badge with the sum of missed calls and unseen message notifications.
 * setCountInAppIcon hands the counting to Executor.ex, and the resulting total is then applied to
 * the badge through Gui.get().run.
 */
package com.solnetro.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.other.MissedCallCounter;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;


import timber.log.Timber;

public class AppIconNotification {

    private static void setAppIconCount(int count) {
        Context context = AppContext.getAccess().getContext();
        try {
            ShortcutBadger.applyCountOrThrow(context, count);
        } catch (ShortcutBadgeException e) {
            // Level 3 is Log.DEBUG, so a failed badge update is logged only when debug logging is
            // on for the ShortcutBadger tag. Otherwise the failure is dropped.
            if (Log.isLoggable("ShortcutBadger", 3)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e);
            }
        }
    }

    private static void refreshAppIconBadge() {
        int missedCallCount = MissedCallCounter.getMissedCallCount();

        // String concatenation makes this value non-null. A count of zero skips parsing and stays
        // 0, and a failed parse is logged and also leaves 0.
        String unseenCountStr = "" + MessageRepo.get().getMessageNotificationCount();

        int unseenCount = 0;
        if (unseenCountStr != null && !TextUtils.isEmpty(unseenCountStr) && !unseenCountStr.trim().equals("0")) {
            try {
                unseenCount = Integer.parseInt(unseenCountStr.trim());
            } catch (Exception e) {
                e.printStackTrace();
                I.err(e);
            }
        }
        int totalCountIcon = missedCallCount + unseenCount;

        // totalCountIcon is effectively final, which is what allows the lambda to capture it.
        Gui.get().run(() -> setAppIconCount(totalCountIcon));

        Timber.w("ShortcutBadgerApplied count: " + totalCountIcon);

    }

    public static void setCountInAppIcon() {
        Executor.ex(AppIconNotification::refreshAppIconBadge);
    }
}
