/*
 * Sends a broadcast telling the dashboard to refresh its unseen message count, using the context
 * stored by register. register must run first, or sendSignalToDashBoard throws
 * NullPointerException.
 */
package com.solnetro.base.data;

import android.content.Context;
import android.content.Intent;

public class UnseenMessageCounter {
    private static Context appContext;

    public static void sendSignalToDashBoard() {
        Intent imsIntent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
        imsIntent.putExtra("TYPE_UNSEEN_IMS_COUNT_SIGNAL", true);
        // setPackage limits delivery to receivers in this app's own package.
        imsIntent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(imsIntent);
    }

    public static void register(Context context) {
        UnseenMessageCounter.appContext = context;

    }
}
