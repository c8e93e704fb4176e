package com.google.firebase.analytics;

import android.os.Bundle;

import timber.log.Timber;

/**
 * Stand-in for Firebase Analytics (the analytics service cannot be had here): an event is
 * written to the log and sent nowhere.
 */
public final class FirebaseAnalytics {

    public void logEvent(String name, Bundle params) {
        Timber.d("analytics event %s %s", name, params);
    }
}
