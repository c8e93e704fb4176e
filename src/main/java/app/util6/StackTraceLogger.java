/*
 * Logs the current thread's stack frames, one per line, as a single info-level Timber message
 * under a fixed tag.
 */
package app.util6;

import java.util.HashMap;

import timber.log.Timber;

public abstract class StackTraceLogger {

    static {
        new HashMap<>();
    }

    public static void logStackTrace() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        StringBuilder sb = new StringBuilder("");
        for (StackTraceElement stackTraceElement : stackTrace) {
            sb.append(stackTraceElement.toString());
            sb.append("\n");
        }

        Timber.tag("voldemort").i(sb.toString());
    }
}
