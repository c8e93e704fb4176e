/*
 * Whenever it receives an intent, it logs and broadcasts an AUDIO_STOP_REQUEST message intent from
 * StringUtil.buildMessageIntent, limited to this app's package.
 */
package com.elvalio.itelmobiledialer.receiver;

import util.StringUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.util.AppConstants;

import timber.log.Timber;

public class NotificationDismissBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The incoming intent must carry extras: without them getExtras() returns null, and this
        // line throws before the stop broadcast is sent.
        intent.getExtras().getInt("com.my.app.notificationId");

        Timber.w("Stop intent called");
        int notificationPlaying = AppConstants.isNotificationPlaying;
        Intent sendIntent = StringUtil.buildMessageIntent("com.elvalio.itelmobiledialer.messageintent","AUDIO_STOP_REQUEST","someMessage");
        sendIntent.setPackage(context.getPackageName());
        context.sendBroadcast(sendIntent);
    }
}
