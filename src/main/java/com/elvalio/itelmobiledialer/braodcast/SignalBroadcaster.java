/*
 * Sends commands inside the process as local broadcasts through one shared LocalBroadcastManager,
 * which is created on first use. send builds an intent with a fixed action and uses the command as
 * an extra key with an empty value. A receiver therefore has to test for the key, because the
 * value carries nothing.
 */
package com.elvalio.itelmobiledialer.braodcast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solnetro.base.apputil.arch.AppContext;

public final class SignalBroadcaster {

    /**
     * Public and created lazily by send, so callers of send never build their own instance.
     */
    public static SignalBroadcaster instance;
    public LocalBroadcastManager localBroadcastManager;

    public SignalBroadcaster(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public static enum SignalType {
        CONTACT_LOADED_IN_COMMON_DATA,
        CONTACT_LOADED,
        CALL_LOG_LOADED,
        GROUP_PROFILE_PICTURE_DOWNLOAD_FINISHED,
        SMS_LOADED
    }

    /**
     * Sends a command with no argument, such as "changestatus", to the dialer service inside this
     * process.
     */
    public static void send(String command) {
        // The first send builds the instance from AppContext.context, so that context must be set
        // before any command goes out.
        if (instance == null) {
            instance = new SignalBroadcaster(AppContext.context);
        }
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra(command, "");
        instance.localBroadcastManager.sendBroadcast(intent);
    }

}
