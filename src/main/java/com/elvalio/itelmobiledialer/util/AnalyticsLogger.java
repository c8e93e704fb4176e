package com.elvalio.itelmobiledialer.util;

import android.content.Context;

import timber.log.Timber;

/**
 * Records the user's actions (sign-up, recharge, balance transfer) in the app's event log.
 */
public final class AnalyticsLogger {

    private static AnalyticsLogger instance;

    private AnalyticsLogger() {
    }

    public static synchronized AnalyticsLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void logEvent(String name, EventParam param) {
        Timber.tag("AnalyticsLogger").i("%s %s=%s", name, param.name, param.value);
    }
}
