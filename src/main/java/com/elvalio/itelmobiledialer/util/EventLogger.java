package com.elvalio.itelmobiledialer.util;

import android.content.Context;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Logs the app's events: a name and a value. BaseApplication gives it the context and the event
 * names of the call requests.
 */
public final class EventLogger {

    public static Context context;
    /**
     * Event name of each call request type (Controllable.RequestType).
     */
    public static HashMap requestNames;

    private EventLogger() {
    }

    public static void logEvent(String name, String value) {
        Timber.tag("EventLogger").i("%s %s", name, value);
    }
}
