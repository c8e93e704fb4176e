/*
 * Relays each broadcast it receives as a new broadcast with action
 * com.elvalio.itelmobiledialer.signal and the boolean extra TYPE_NETWORK_STATE_CHANGED set to
 * true, limited by setPackage to this app's own package.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.util.AppConstants;

import timber.log.Timber;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.d("onReceive %s", intent.getAction());
        int state = AppConstants.state;
        Intent signalIntent = new Intent("com.elvalio.itelmobiledialer.signal");
        signalIntent.putExtra("TYPE_NETWORK_STATE_CHANGED", true);
        signalIntent.setPackage(context.getPackageName());
        context.sendBroadcast(signalIntent);
    }
}
