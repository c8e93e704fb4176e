/*
 * On any broadcast, whatever its content, it builds an AUDIO_STOP_REQUEST message intent with
 * StringUtil.buildMessageIntent on the app's message-intent action, broadcasts it and logs a
 * warning.
 */
package com.elvalio.itelmobiledialer.receiver;

import util.StringUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.util.AppConstants;

import timber.log.Timber;

public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationPlaying = AppConstants.isNotificationPlaying;
        Intent sendIntent = StringUtil.buildMessageIntent("com.elvalio.itelmobiledialer.messageintent","AUDIO_STOP_REQUEST","Some Message");
        // Limits delivery to receivers inside this app's own package.
        sendIntent.setPackage(context.getPackageName());
        context.sendBroadcast(sendIntent);
        Timber.w("Send broadcast from action receiver");
    }
}
