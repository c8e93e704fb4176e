package com.elvalio.itelmobiledialer.util;

import android.app.Activity;

/**
 * A call waiting on a permission: the screen it was asked from and the number to call.
 */
public final class ActivityAction {
    public final Activity activity;
    public final String number;

    public ActivityAction(Activity activity, String number) {
        this.activity = activity;
        this.number = number;
    }
}
