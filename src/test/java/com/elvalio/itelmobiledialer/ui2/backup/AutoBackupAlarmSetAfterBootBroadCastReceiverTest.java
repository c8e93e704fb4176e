package com.elvalio.itelmobiledialer.ui2.backup;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AutoBackupAlarmSetAfterBootBroadCastReceiverTest {

    @Test
    public void afterBootAWeeklyBackupIsScheduledAndNoChoiceCancelsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        String tag = app.getPackageName() + "-work-manger-tag-GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG";
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        app.getSharedPreferences("DialerPreference", Context.MODE_PRIVATE).edit().putInt("AUTO_BACKUP_SELECTION_POSITION", 1).commit();
        new AutoBackupAlarmSetAfterBootBroadCastReceiver().onReceive(app, boot);
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().stream()
                .filter(w -> w.getState() == WorkInfo.State.ENQUEUED).findFirst().get();
        WorkManagerImpl impl = WorkManagerImpl.getInstance(app);
        FutureTask<WorkSpec> spec = new FutureTask<>(() -> impl.getWorkDatabase().workSpecDao().getWorkSpec(work.getId().toString()));
        impl.getWorkTaskExecutor().executeOnBackgroundThread(spec);
        assertEquals(AutoBackUpWorker.class.getName(), spec.get().workerClassName);
        assertEquals(TimeUnit.DAYS.toMillis(7), spec.get().intervalDuration);

        app.getSharedPreferences("DialerPreference", Context.MODE_PRIVATE).edit().clear().commit();
        new AutoBackupAlarmSetAfterBootBroadCastReceiver().onReceive(app, boot);
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState());
    }
}
