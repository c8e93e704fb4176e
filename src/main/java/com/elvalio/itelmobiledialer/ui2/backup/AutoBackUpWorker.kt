/*
 * Runs a Google Drive backup as a WorkManager coroutine worker and shows its state in a foreground
 * notification. doWork first posts an ongoing-status notification. It then builds a Drive client
 * for the last signed-in Google account with app-data scope, starts the DriveBackupManager and
 * submits a BackupTask on the manager's executor. Completion and failure listeners get a v_2
 * result handler and a DriveBackupCallback that holds a Main-dispatcher scope. The worker waits on
 * the task from the IO dispatcher, so its Result follows the task's outcome, and the progress and
 * completion extension functions reuse showAutoBackupNotification.
 */
package com.elvalio.itelmobiledialer.ui2.backup

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.camera.camera2.internal.m0_2
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.alaap.app.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.koushikdutta.async.v_2
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.notification.custom_notification.GoogleDriveBackupStatus

import app.drivebackup.BackupResultListener
import app.drivebackup.BackupTask
import com.elvalio.itelmobiledialer.ui2.backup.DriveBackupCallback
import app.drivebackup.DriveBackupManager
import app.notification2.GoogleDriveBackupNotification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class AutoBackUpWorker(@JvmField val context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {


    /**
     * Returns success once the backup task has completed. The task's own result is also reported
     * to the listeners; a failed task makes this Result a failure.
     */
    override suspend fun doWork(): Result {
        Timber.d("called...")
        // This Main-dispatcher scope goes only to DriveBackupCallback, and the worker itself never
        // launches anything in it.
        val cs = CoroutineScope(Dispatchers.Main)
        // The notification is shown before the Drive client is built, so the ongoing notification
        // appears even if building the client or the backup then throws.
        val progressNotification = GoogleDriveBackupNotification(context, GoogleDriveBackupStatus.ON_GOING, -1)
        showAutoBackupNotification(progressNotification.buildNotification())
        try {

            val driveBackupManager = DriveBackupManager(createDriveService())
            driveBackupManager.startBackup()
            val resultHandler = v_2(driveBackupManager, 7)
            val callback = DriveBackupCallback(this, cs)
            // Runs the backup task on the manager's executor
            val backupTask = Tasks.call(driveBackupManager.executor, BackupTask(driveBackupManager, 1))
                .addOnCompleteListener(m0_2(4, resultHandler, callback))
                .addOnFailureListener(BackupResultListener(resultHandler, callback))
            // Tasks.await cannot run on the main thread, which is why it runs in the IO context. A
            // failed task makes it throw here, and the catch then returns Result.failure().
            withContext(Dispatchers.IO) { Tasks.await(backupTask) }
            return Result.success()
        } catch (exception: Exception) {
            // Exceptions from building the service, starting the backup or waiting on the task are
            // only printed. The worker then returns failure and never asks for a retry.
            exception.printStackTrace()
        }
        return Result.failure()
    }

    fun createDriveService(): Drive {
        val transport = AndroidHttp.newCompatibleTransport()
        val jsonFactory = GsonFactory()
        val auth =
            GoogleAccountCredential.usingOAuth2(applicationContext, setOf(DriveScopes.DRIVE_APPDATA))
        // If no account is signed in, the safe call passes null to setSelectedAccount.
        auth.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(applicationContext)?.account)
        return Drive.Builder(transport, jsonFactory, auth)
            .setApplicationName(context.getString(R.string.app_name))
            .build()
    }

    fun showAutoBackupNotification(notification: Notification) {
        Timber.d("AutoBackUpWorker.showAutoBackupNotification")
        // When the mute preference is true, no foreground info is set at all, and the worker runs
        // without a notification.
        val shouldMute =
            PreferenceDataManager.quickGet("NOTIFICATION_MUTE_STATUS", false)
        if (!shouldMute) {
            // Both branches use notification id 40003, so progress and completion replace the same
            // notification. From API 30 (R) the type argument is data sync, and below that it is 0.
            val foregroundInfo = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> ForegroundInfo(
                    40003,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
                else -> ForegroundInfo(40003, notification, 0)
            }
            setForegroundAsync(foregroundInfo)
        }
    }
}
