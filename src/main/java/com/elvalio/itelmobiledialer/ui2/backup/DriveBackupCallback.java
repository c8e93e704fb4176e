/*
 * Turns backup completion and progress reports into Google Drive backup notifications shown
 * through the owning worker. Each call builds the notification payload on the caller's thread,
 * then launches a coroutine in the held scope that builds the notification and hands it to the
 * worker. The call returns without waiting for the notification to appear. Both fields are set
 * once in the constructor.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import app.notification2.GoogleDriveBackupNotification;

import com.elvalio.itelmobiledialer.notification.custom_notification.GoogleDriveBackupStatus;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

public final class DriveBackupCallback {
    public final CoroutineScope scope;
    public final AutoBackUpWorker worker;

    public DriveBackupCallback(AutoBackUpWorker autoBackUpWorker, CoroutineScope scope) {
        this.worker = autoBackUpWorker;
        this.scope = scope;
    }

    public final void notifyComplete(boolean success) {
        Timber.Forest.d("called... " + success, new Object[0]);
        // The boolean picks only between SUCCESS and FAILED, and progress is fixed at 0 because
        // the backup has ended.
        GoogleDriveBackupNotification googleDriveBackupNotification = new GoogleDriveBackupNotification(worker.context,
                success ? GoogleDriveBackupStatus.SUCCESS: GoogleDriveBackupStatus.FAILED,
                0);

        // The empty context and default start leave dispatching to the supplied scope's own
        // context.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> {
                    worker.showAutoBackupNotification(googleDriveBackupNotification.buildNotification());
                    return Unit.INSTANCE;
                });
    }

    public final void notifyProgress(int progress) {
        // Progress is passed through unchanged with the ON_GOING status, so no clamping happens
        // here.
        GoogleDriveBackupNotification googleDriveBackupNotification = new GoogleDriveBackupNotification(worker.context,
                GoogleDriveBackupStatus.ON_GOING, progress);

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> {
                    worker.showAutoBackupNotification(googleDriveBackupNotification.buildNotification());
                    return Unit.INSTANCE;
                });
    }
}
