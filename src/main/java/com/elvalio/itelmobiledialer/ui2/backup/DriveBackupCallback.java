package com.elvalio.itelmobiledialer.ui2.backup;

import app.util5.ProtocolUtils;
import app.notification2.GoogleDriveBackupNotification;

import com.elvalio.itelmobiledialer.notification.custom_notification.GoogleDriveBackupStatus;

import kotlinx.coroutines.c0_2;

import timber.log.Timber;

public final class DriveBackupCallback {
    public final c0_2 scope;
    public final AutoBackUpWorker worker;

    public DriveBackupCallback(AutoBackUpWorker autoBackUpWorker, kotlinx.coroutines.internal.e_2 scope) {
        this.worker = autoBackUpWorker;
        this.scope = scope;
    }

    public final void notifyComplete(boolean success) {
        Timber.Forest.d("called... " + success, new Object[0]);
        // A finished backup shows SUCCESS or FAILED with progress 0.
        GoogleDriveBackupNotification googleDriveBackupNotification = new GoogleDriveBackupNotification(worker.context,
                success ? GoogleDriveBackupStatus.SUCCESS: GoogleDriveBackupStatus.FAILED,
                0);

        // The notification is shown from a coroutine on the worker's scope, so this method returns
        // without waiting for it.
        ProtocolUtils.launchCoroutine(scope,
                null,
                null,
                new AutoBackUpWorker$doWork$4$1$onComplete$1$1(worker, googleDriveBackupNotification, null),
                3);
    }

    /**
     * The progress value is passed to the notification unchanged, with no range check here.
     */
    public final void notifyProgress(int progress) {
        GoogleDriveBackupNotification googleDriveBackupNotification = new GoogleDriveBackupNotification(worker.context,
                GoogleDriveBackupStatus.ON_GOING, progress);

        ProtocolUtils.launchCoroutine(scope,
                null,
                null,
                new AutoBackUpWorker$doWork$4$1$onProgress$1$1(worker, googleDriveBackupNotification, null),
                3);
    }
}
