package logging.core;

import timber.log.Timber;

/**
 * The log lines of the connection checker, by level.
 */
public final class Logger {

    private static final String TAG = "Connection";

    private Logger() {
    }

    public static void debug(String message) {
        Timber.tag(TAG).d(message);
    }

    public static void info(String message) {
        Timber.tag(TAG).i(message);
    }

    public static void warn(String message) {
        Timber.tag(TAG).w(message);
    }
}
