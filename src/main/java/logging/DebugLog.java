package logging;

import android.util.Log;

/** A named debug log; the static calls write to logcat at debug level. */
public final class DebugLog {

    private static final String DEFAULT_TAG = "DebugLog";

    public final String tag;
    public final int level;

    public DebugLog(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public static void log(String message) {
        Log.d(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
