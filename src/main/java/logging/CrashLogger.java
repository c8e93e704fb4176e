package logging;

import android.util.Log;

/** The crash reporter's log: debug and error lines under one tag. */
public final class CrashLogger {

    public static final CrashLogger DEFAULT = new CrashLogger("CrashReporter");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message, Throwable throwable) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, throwable);
        }
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
