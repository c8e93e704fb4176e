package com.solnetro.base.apputil.broadcaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.solnetro.base.apputil.arch.AppContext;

/**
 * Broadcasts within the app: intents go to this package only, and receivers take broadcasts from
 * the system and from the app itself.
 */
public class SimpleBroadcaster {

    public static void broadcast(Intent intent) {
        Context context = AppContext.getAccess().getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
