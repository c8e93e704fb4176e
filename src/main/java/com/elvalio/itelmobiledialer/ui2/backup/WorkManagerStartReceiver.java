/*
 * Re-enqueues the periodic chat backup job when a broadcast arrives, using the interval stored in
 * preferences. A stored interval of 0 leaves scheduling untouched. Otherwise it enqueues unique
 * work named by the app's work tag with the REPLACE policy. An earlier schedule under that tag is
 * therefore swapped out rather than duplicated.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import app.misc.AppHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class WorkManagerStartReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.Forest.d("onReceive " + intent, new Object[0]);
        // The preference store is registered with this context before any read.
        PreferenceDataManager.register(context);
        long interval = PreferenceDataManager.getChatBackupPeriodInterval();
        if( interval == 0 ){
            return;
        }
        Timber.Forest.d("onReceive: setChatBackupPeriodTask ==> " + interval, new Object[0]);
        // This writes back the same value it just read.
        PreferenceDataManager.setChatBackupPeriodInterval(interval);
        String tag = Util.getWorkManagerTag(context);
        // In debug mode the period is always 15 hours, whatever is stored. Otherwise a stored 7
        // gives a job every 7 days.
        WorkRequest build = new PeriodicWorkRequest.Builder(AutoBackUpWorker.class, AppHelper.debugMode ? 15: interval,
                AppHelper.debugMode ? TimeUnit.HOURS: TimeUnit.DAYS)
                .addTag(tag)
                .build();
        PeriodicWorkRequest req = (PeriodicWorkRequest) build;
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, req);
    }
}
