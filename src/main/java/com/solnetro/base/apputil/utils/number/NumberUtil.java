package com.solnetro.base.apputil.utils.number;

/** Numbers for ids that must not repeat. */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** A non-negative value in [0, Integer.MAX_VALUE), to make an id unique. */
    public static int random() {
        return (int) (Math.random() * Integer.MAX_VALUE);
    }
}
