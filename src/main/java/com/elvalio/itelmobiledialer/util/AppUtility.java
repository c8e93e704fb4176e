package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.Intent;

/**
 * What the notification receivers do after acting on a notification.
 */
public final class AppUtility {

    private AppUtility() {
    }

    /**
     * Closes the notification shade, so the screen the action opened (or the chat it replied to)
     * is what the user sees.
     */
    public static void onNotificationAction(Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
