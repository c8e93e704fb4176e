package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Sends the dialer service its commands: a name and a value, as the dialer GUI intent. BaseApplication
 * gives it the context and the command names of the call requests.
 */
public final class EventLogger {

    public static Context context;
    /**
     * Event name of each call request type (Controllable.RequestType).
     */
    public static HashMap requestNames;

    private EventLogger() {
    }

    /** Sends the dialer service the command {@code name} with its value (DialerCommandReceiver). */
    public static void logEvent(String name, String value) {
        Timber.tag("EventLogger").i("%s %s", name, value);
        if (context == null || name == null) {
            return;
        }
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra(name, value);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
