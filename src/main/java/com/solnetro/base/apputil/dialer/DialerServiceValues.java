/*
 * Holds static, mutable values shared across the process; the INSTANCE singleton carries no state
 * of its own, because both fields are static.
 */
package com.solnetro.base.apputil.dialer;

import java.util.HashSet;

public final class DialerServiceValues {
    public static final DialerServiceValues INSTANCE = new DialerServiceValues();

    private DialerServiceValues() {
    }

    public static String BILLING_URL = "";
    public static HashSet<String> fileUploadDownloadProgressQueue = new HashSet<>();
}
