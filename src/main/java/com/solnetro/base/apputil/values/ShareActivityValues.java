/*
 * Flags telling a share flow whether it received one text, one file or several files.
 */
package com.solnetro.base.apputil.values;

public final class ShareActivityValues {
    public static final ShareActivityValues INSTANCE = new ShareActivityValues();

    public static final int FLAG_INTENT_SINGLE_TEXT=1;
    public static final int FLAG_INTENT_SINGLE_FILE=2;
    public static final int FLAG_INTENT_MULTIPLE_FILES=3;


    /**
     * Private, so INSTANCE stays the only object.
     */
    private ShareActivityValues() {}
}
