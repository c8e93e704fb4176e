/*
 * Wraps the static AppIconNotification.setCountInAppIcon call in a Runnable so it can be
 * scheduled.
 */
package com.solnetro.base.im.theWindow;

import com.solnetro.base.util.AppIconNotification;

public final class AppIconCountRunnable implements Runnable {
    @Override
    public final void run() {
        AppIconNotification.setCountInAppIcon();
    }
}
