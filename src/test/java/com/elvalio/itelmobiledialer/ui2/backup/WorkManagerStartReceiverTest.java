package com.elvalio.itelmobiledialer.ui2.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerStartReceiverTest {

    @Test
    public void afterBootTheChosenBackupPeriodIsScheduledInDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        String tag = app.getPackageName() + "-work-manger-tag-GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG";
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

        new WorkManagerStartReceiver().onReceive(app, boot);
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().stream().noneMatch(w -> w.getState() == WorkInfo.State.ENQUEUED));

        PreferenceDataManager.setChatBackupPeriodInterval(7);
        new WorkManagerStartReceiver().onReceive(app, boot);
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().stream()
                .filter(w -> w.getState() == WorkInfo.State.ENQUEUED).findFirst().get();
        assertTrue(work.getTags().contains(AutoBackUpWorker.class.getName()));
        WorkManagerImpl impl = WorkManagerImpl.getInstance(app);
        FutureTask<WorkSpec> spec = new FutureTask<>(() -> impl.getWorkDatabase().workSpecDao().getWorkSpec(work.getId().toString()));
        impl.getWorkTaskExecutor().executeOnBackgroundThread(spec);
        assertEquals(TimeUnit.DAYS.toMillis(7), spec.get().intervalDuration);
    }
}
