package logging;

import android.util.Log;

/** The token decoder's warning log. */
public final class Logger2 {

    public static final Logger2 instance = new Logger2();

    public void log(String message) {
        Log.w("Logger2", message);
    }
}
