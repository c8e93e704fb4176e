/*
 * Turns each broadcast it receives into a new broadcast with action
 * com.elvalio.itelmobiledialer.signal and the TYPE_NETWORK_STATE_CHANGED extra set to true,
 * limited by setPackage to this app's package.
 */
package com.elvalio.itelmobiledialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public class NetworkChangeReceiver extends BroadcastReceiver {
    public NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent signalIntent = new Intent("com.elvalio.itelmobiledialer.signal");
        signalIntent.putExtra("TYPE_NETWORK_STATE_CHANGED", true);
        signalIntent.setPackage(context.getPackageName());
        context.sendBroadcast(signalIntent);
    }
}
