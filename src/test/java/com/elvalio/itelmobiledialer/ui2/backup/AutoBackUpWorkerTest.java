package com.elvalio.itelmobiledialer.ui2.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AutoBackUpWorkerTest {

    @Test
    public void aBackupRunShowsTheUploadingNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        // Work runs in this (the app's own) process.
        WorkManager.initialize(app, new Configuration.Builder()
                .setTaskExecutor(Executors.newSingleThreadExecutor()).setDefaultProcessName(Application.getProcessName()).build());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AutoBackUpWorker.class).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();

        WorkInfo.State state = null;
        for (int i = 0; i < 100 && (state == null || !state.isFinished()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification uploading = shadowOf(manager).getNotification(40003);
        assertEquals("Uploading...", uploading.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
