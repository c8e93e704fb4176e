package logging;

import android.util.Log;

/** The location kit's info log. */
public final class LocationLog {

    private LocationLog() {
    }

    public static void print(String tag, String message) {
        Log.i(tag, message);
    }
}
