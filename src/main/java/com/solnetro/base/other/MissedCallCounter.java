package com.solnetro.base.other;

import android.content.Context;
import android.content.Intent;

/**
 * The missed calls the user has not seen yet: the dashboard badge and the app icon show the
 * count, and opening the call log clears it. Works like UnseenMessageCounter: call register first.
 */
public class MissedCallCounter {
    private static Context appContext;
    private static int missedCallCount;

    public static void register(Context context) {
        MissedCallCounter.appContext = context;
    }

    public static int getMissedCallCount() {
        return missedCallCount;
    }

    public static void clearCount() {
        missedCallCount = 0;
    }

    public static void sendSignalToDashBoard() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
        intent.putExtra("TYPE_MISSED_CALL_COUNT_SIGNAL", true);
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }
}
