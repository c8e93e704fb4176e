package logging.core;

import android.util.Log;

import timber.log.Timber;

/**
 * The log lines of the connection checker, by level.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Timber.tag("Connection").log(Log.DEBUG, message);
    }

    public static void info(String message) {
        Timber.tag("Connection").log(Log.INFO, message);
    }

    public static void warn(String message) {
        Timber.tag("Connection").log(Log.WARN, message);
    }
}
