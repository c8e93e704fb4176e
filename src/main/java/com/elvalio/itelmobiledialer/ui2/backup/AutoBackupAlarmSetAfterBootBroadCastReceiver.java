package com.elvalio.itelmobiledialer.ui2.backup;

import util.WorkManagerHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.v_2;
import androidx.work.w_2;

import app.util4.WorkEnqueueTask;

import java.util.concurrent.TimeUnit;

/**
 * Schedules auto-backup work from the interval stored in "DialerPreference".
 */
public class AutoBackupAlarmSetAfterBootBroadCastReceiver extends BroadcastReceiver {

    public String WORK_TAG;

    @Override
    public final void onReceive(Context context, Intent intent) {


        SharedPreferences dialerPreferences = context.getSharedPreferences("DialerPreference", Context.MODE_PRIVATE);
        // Position 0 runs daily, 1 weekly, 2 every 30 days and 3 runs WorkEnqueueTask. Position 3
        // is also the default when nothing is stored. Any other value schedules nothing.
        int AUTO_BACKUP_SELECTION_POSITION = dialerPreferences.getInt("AUTO_BACKUP_SELECTION_POSITION", 3);

        // The same string serves as tag and unique work name, so repeated broadcasts do not stack
        // schedules.
        WORK_TAG = context.getPackageName() + "-work-manger-tag-GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG";

        if (AUTO_BACKUP_SELECTION_POSITION == 0) {

            // Set repeat time periodic every days
            v_2 intervalPeriodicWork = (v_2) new v_2(24L, TimeUnit.HOURS, TimeUnit.MILLISECONDS).a(WORK_TAG);
            w_2 periodicWorkRequest = (w_2) intervalPeriodicWork.b();
            WorkManagerHelper helper = WorkManagerHelper.getInstance(context);

            // REPLACE cancels any periodic work already under this name and enqueues the new
            // request.
            helper.enqueueUniquePeriodic(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        }

        if (AUTO_BACKUP_SELECTION_POSITION == 1) {

            // Set repeat time periodic 1 weeks
            v_2 intervalPeriodicWork = (v_2) new v_2(7L, TimeUnit.DAYS, TimeUnit.MILLISECONDS).a(WORK_TAG);
            w_2 periodicWorkRequest = (w_2) intervalPeriodicWork.b();
            WorkManagerHelper helper = WorkManagerHelper.getInstance(context);

            helper.enqueueUniquePeriodic(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        }


        if (AUTO_BACKUP_SELECTION_POSITION == 2) {

            // Set repeat time periodic 1 months
            v_2 intervalPeriodicWork = (v_2) new v_2(30L, TimeUnit.DAYS, TimeUnit.MILLISECONDS).a(WORK_TAG);
            w_2 periodicWorkRequest = (w_2) intervalPeriodicWork.b();
            WorkManagerHelper helper = WorkManagerHelper.getInstance(context);

            helper.enqueueUniquePeriodic(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

        }


        // Reached both for an explicit choice of 3 and for a missing preference.
        if (AUTO_BACKUP_SELECTION_POSITION == 3) {
            WorkManagerHelper helper = WorkManagerHelper.getInstance(context);
            WorkEnqueueTask task = new WorkEnqueueTask(helper, WORK_TAG, true);
            helper.taskExecutor.execute(task);
        }
    }
}
