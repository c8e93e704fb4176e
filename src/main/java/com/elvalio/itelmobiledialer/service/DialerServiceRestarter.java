/*
 * Broadcast receiver that checks whether DialerService is running and, when it is not, shows a
 * short toast saying the app's call is still running in the background, then starts the service
 * again with a service_restart extra.
 */
package com.elvalio.itelmobiledialer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;

import timber.log.Timber;

import app.helper.AppUtils;

public final class DialerServiceRestarter extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.Forest.i("SERVICE KEEPS ALIVE DialerServiceRestarter on Received");
        // When the service is already running the receiver only logs, so repeated broadcasts start
        // nothing.
        if (!AppUtils.isServiceRunning(context, DialerService.class)) {
            Toast.makeText(context, Supplier.getString(R.string.app_name) + " call is still running in background", Toast.LENGTH_SHORT).show();
            // A failing start is logged and swallowed, so onReceive still returns normally.
            try {
                Intent intent2 = new Intent(context, DialerService.class);
                intent2.putExtra("service_restart","");
                context.startService(intent2);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }
}
