/*
 * Polls connectivity on a Timer thread and publishes the result in the static networkType field
 * for other code to read. Each start command reads the interval, ping URL and activity name
 * extras, replaces any running Timer and schedules NetworkCheckTask at once and then every
 * interval seconds. The task maps Wi-Fi to WIFI, mobile data to ETISALAT or DU by operator name,
 * and no active network to UNDEFINED.
 */
package com.elvalio.itelmobiledialer.signalling.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import java.util.Timer;
import java.util.TimerTask;

import logging.core.Logger;

public final class ConnectionService extends Service {
    public static String TAG = "ConnectionService";

    public static String INTERVAL_EXTRA = "interval";
    public static String URL_PING_EXTRA = "url_ping";
    public static String ACTIVITY_NAME_EXTRA = "activity_name";

    public static NetworkType networkType = NetworkType.UNDEFINED;
    TelephonyManager telephonyManager;
    private String urlPing;
    private String activityName;
    private int intervalSeconds;
    private Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which a sticky restart by the system can deliver, keeps the previous
        // values. On a fresh instance intervalSeconds is then 0, and the check below turns it into
        // 10.
        if (intent != null) {
            intervalSeconds = intent.getIntExtra(INTERVAL_EXTRA, 10);
            urlPing = intent.getStringExtra(URL_PING_EXTRA);
            activityName = intent.getStringExtra(ACTIVITY_NAME_EXTRA);
        }
        if (intervalSeconds <= 0) {
            intervalSeconds = 10;
        }
        Context context = getApplicationContext();

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Cancelling the old Timer first keeps repeated start commands from stacking several
        // checking threads.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // Fixed-delay schedule: the first check runs immediately, and each later one starts
        // interval seconds after the previous run ends. The product is int math, so an interval
        // above 2147483 seconds can wrap to a non-positive period, which Timer.schedule rejects.
        timer.schedule(new NetworkCheckTask(), 0, intervalSeconds * 1000);
        Logger.info("Network checker started");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public enum NetworkType {
        ETISALAT_WIFI,
        ETISALAT_3G,
        ETISALAT_SOCIAL,
        ETISALAT_FREE,
        DU_WIFI,
        DU_3G,
        DU_SOCIAL,
        DU_FREE,
        UNDEFINED,
        WIFI,
        ETISALAT,
        DU
    }

    final class NetworkCheckTask extends TimerTask {

        @SuppressWarnings("ConstantConditions")
        @Override
        public final void run() {
            boolean internetConnected = true;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                // Only Wi-Fi and mobile types are handled; any other active type leaves
                // networkType at its previous value.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    networkType = NetworkType.WIFI;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The operator name is matched case-insensitively. "etisalat" is tested first,
                    // and any other name that contains "du" anywhere counts as DU.
                    String operatorName = telephonyManager.getNetworkOperatorName().toUpperCase();
                    final int persistentType = telephonyManager.getNetworkType();
                    Logger.debug("Operator Name: " + operatorName);
                    long timeNow = System.currentTimeMillis();
                    if (operatorName.toLowerCase().contains("etisalat")) {
                        networkType = NetworkType.ETISALAT;
                    } else if (operatorName.toLowerCase().contains("du")) {
                        networkType = NetworkType.DU;
                    } else {
                        networkType = NetworkType.UNDEFINED;
                    }
                }
            } else {
                internetConnected = false;
            }

            // With no active network the type is reset to UNDEFINED, so a value from an earlier
            // check does not outlive a disconnect.
            if (!internetConnected) {
                Logger.warn("Rowan");
                networkType = NetworkType.UNDEFINED;
            }
        }
    }
}
