/*
 * Reapplies the stored automatic-backup schedule with WorkManager when a broadcast arrives.
 * onReceive reads the chosen position from the DialerPreference shared preferences and builds the
 * unique work name. It then either enqueues a periodic AutoBackUpWorker with the matching interval
 * or cancels the work under that name. The intent is not inspected, so any broadcast routed to
 * this receiver has the same effect.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.concurrent.TimeUnit;

public class AutoBackupAlarmSetAfterBootBroadCastReceiver extends BroadcastReceiver {

    /**
     * Rebuilt on each onReceive; it serves both as the unique work name and as the tag on the
     * request.
     */
    public String WORK_TAG;

    @Override
    public final void onReceive(Context context, Intent intent) {


        SharedPreferences dialerPreferences = context.getSharedPreferences("DialerPreference", Context.MODE_PRIVATE);
        // Position 0 runs daily, 1 weekly, 2 every 30 days and 3 cancels the schedule. Position 3
        // is also the default when nothing is stored. Any other value schedules nothing.
        int AUTO_BACKUP_SELECTION_POSITION = dialerPreferences.getInt("AUTO_BACKUP_SELECTION_POSITION", 3);

        // The name depends only on the package name, so it is the same on every call and repeated
        // broadcasts target the same unique work.
        WORK_TAG = context.getPackageName() + "-work-manger-tag-GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG";

        // The checks are separate ifs, but the values differ, so at most one branch runs; for
        // example, a stored 1 enqueues a 7-day period.
        if (AUTO_BACKUP_SELECTION_POSITION == 0) {

            // Set repeat time periodic every days
            PeriodicWorkRequest.Builder intervalPeriodicWork = new PeriodicWorkRequest.Builder(AutoBackUpWorker.class, 24L, TimeUnit.HOURS).addTag(WORK_TAG);
            PeriodicWorkRequest periodicWorkRequest = intervalPeriodicWork.build();
            WorkManagerImpl helper = WorkManagerImpl.getInstance(context);

            // REPLACE cancels any pending work with this unique name before enqueuing the new
            // request, so the interval starts again from now.
            helper.enqueueUniquePeriodicWork(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        }

        if (AUTO_BACKUP_SELECTION_POSITION == 1) {

            // Set repeat time periodic 1 weeks
            PeriodicWorkRequest.Builder intervalPeriodicWork = new PeriodicWorkRequest.Builder(AutoBackUpWorker.class, 7L, TimeUnit.DAYS).addTag(WORK_TAG);
            PeriodicWorkRequest periodicWorkRequest = intervalPeriodicWork.build();
            WorkManagerImpl helper = WorkManagerImpl.getInstance(context);

            helper.enqueueUniquePeriodicWork(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        }


        if (AUTO_BACKUP_SELECTION_POSITION == 2) {

            // Set repeat time periodic 1 months
            PeriodicWorkRequest.Builder intervalPeriodicWork = new PeriodicWorkRequest.Builder(AutoBackUpWorker.class, 30L, TimeUnit.DAYS).addTag(WORK_TAG);
            PeriodicWorkRequest periodicWorkRequest = intervalPeriodicWork.build();
            WorkManagerImpl helper = WorkManagerImpl.getInstance(context);

            helper.enqueueUniquePeriodicWork(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

        }


        if (AUTO_BACKUP_SELECTION_POSITION == 3) {
            WorkManagerImpl helper = WorkManagerImpl.getInstance(context);
            CancelWorkRunnable task = CancelWorkRunnable.forName(WORK_TAG, helper, true);
            // The cancel runnable runs on WorkManager's background executor, so cancellation may
            // finish after onReceive returns.
            helper.getWorkTaskExecutor().executeOnBackgroundThread(task);
        }
    }
}
