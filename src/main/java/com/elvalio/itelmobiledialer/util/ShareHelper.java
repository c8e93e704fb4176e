package com.elvalio.itelmobiledialer.util;

import android.os.Bundle;

/**
 * The share in progress: its target and extras. DialerServiceTask2 sets them before it queues
 * the items, and each item reads the target back from here.
 */
public final class ShareHelper {
    private static final ShareHelper instance = new ShareHelper();
    public static ShareTarget target;
    public Bundle extras;

    public static ShareHelper getInstance() {
        return instance;
    }
}
