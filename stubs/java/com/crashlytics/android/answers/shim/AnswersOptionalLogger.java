package com.crashlytics.android.answers.shim;

import timber.log.Timber;

/**
 * Stand-in for the Answers shim's optional logger (Fabric Answers, a crash-reporting and analytics
 * service, cannot be had here). No Answers kit is present, so events go to the local log only.
 */
public class AnswersOptionalLogger {
    private static final AnswersOptionalLogger instance = new AnswersOptionalLogger();

    public static AnswersOptionalLogger get() {
        return instance;
    }

    public void logKitEvent(KitEvent event) {
        Timber.d("Answers event %s", event);
    }
}
