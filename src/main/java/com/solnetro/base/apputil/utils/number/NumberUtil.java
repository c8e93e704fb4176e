package com.solnetro.base.apputil.utils.number;

/**
 * Numbers for the ids the dialer makes up (message, SMS and request ids).
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** A non-negative random number, appended to an id to keep it unique. */
    public static int random() {
        return (int) (Math.random() * Integer.MAX_VALUE);
    }
}
