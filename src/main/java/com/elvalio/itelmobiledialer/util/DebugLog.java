package com.elvalio.itelmobiledialer.util;

import timber.log.Timber;

/**
 * A logger for one feature: every line goes out under the feature's tag.
 */
public class DebugLog {

    private final String tag;

    public DebugLog(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Timber.tag(tag).d(message);
    }

    public void log(Throwable throwable) {
        Timber.tag(tag).d(throwable);
    }

    public void logException(Throwable throwable) {
        Timber.tag(tag).e(throwable);
    }

    public void logError(Throwable throwable) {
        Timber.tag(tag).e(throwable);
    }
}
