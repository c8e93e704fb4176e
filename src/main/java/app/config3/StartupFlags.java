/*
 * Interface constants computed once when the interface initializes: DEFAULT_CODE is 0 and started
 * is true.
 */
package app.config3;

import java.util.Date;

public interface StartupFlags {
    int DEFAULT_CODE = defaultCode();

    static int defaultCode() {
        return 0;
    }

    boolean started = computeStarted();

    static boolean computeStarted() {
        new Date(System.currentTimeMillis());
        return true;
    }
}
