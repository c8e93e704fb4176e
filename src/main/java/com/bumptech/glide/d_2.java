package com.bumptech.glide;

import android.app.Activity;

/**
 * R8's merged static helpers in this package; of them the tree's built code calls only k.
 */
public final class d_2 {
    /**
     * Nothing in the tree shows what this did: BaseDialerActivity's onCreate and
     * NewsfeedWebviewActivity's onDestroy hand it only the activity, and no result is read.
     */
    public static void k(Activity activity) {
    }
}
