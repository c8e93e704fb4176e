package com.elvalio.itelmobiledialer.util;

import timber.log.Timber;

/**
 * Logs under a tag that a screen may set for its own lines.
 */
public final class AppLogger {

    public static String tag = "AppLogger";

    private AppLogger() {
    }

    public static void log(String message) {
        Timber.tag(tag).d(message);
    }
}
