/*
 * Runs one of two contact jobs, chosen by which constructor built it. The (number, activity) form
 * sets kind 0 and opens the native contact editor. The (context, number) form sets kind 1 and
 * stores subscriber lookups for the number.
 */
package com.solnetro.base.data.util;

import android.app.Activity;
import android.content.Context;

public final class ContactRunnable implements Runnable {
    // 0: open contact editor, 1: create subscriber lookup
    public final int kind;
    public final Context context;
    public final String number;

    public ContactRunnable(String number, Activity activity) {
        this.kind = 0;
        this.number = number;
        this.context = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String number = this.number;
        Context context = this.context;
        switch (kind) {
            // The cast is valid because only the Activity constructor sets kind 0.
            case 0:
                NativeContactUtil$3.openContactEditor((Activity) context, number);
                return;
            // Any kind other than 0 lands here, and the constructors only ever set 1.
            default:
                NativeContactUtil.createSubscriberLookupNow(context, number);
                return;
        }
    }

    public ContactRunnable(Context context, String number) {
        this.kind = 1;
        this.context = context;
        this.number = number;
    }
}
