/*
 * Runs once a Google sign-in succeeds. It stores the account email, builds a Drive client limited
 * to the app-data scope for that account, and keeps it on the view model wrapped in a
 * DriveBackupManager. It then runs a backup check on the manager's executor, with driveLoading on
 * while the check runs, publishes whether a backup was found, and sends failures to
 * BackupSignInFailureListener. Without waiting for the check, it clears the sign-in failure flag,
 * resets the auto-backup choice to position 0 and schedules periodic backup.
 */
package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.ui2.backup.ChatBackupSettingsActivity

import app.drivebackup.BackupFileInfo
import app.drivebackup.BackupTask
import app.drivebackup.DriveBackupManager

import com.alaap.app.R

internal class SignInSuccessListener(private val activity: BackupInFirstRunActivity, private val model: BackupInFirstRunViewModel) : (GoogleSignInAccount) -> Unit {

    override fun invoke(googleAccount: GoogleSignInAccount) {
        PreferenceDataManager.setGoogleEmailAddress(googleAccount.email)
        // Use the authenticated account to sign in to the Drive service.
        val credential = GoogleAccountCredential
                .usingOAuth2(activity, listOf("https://www.googleapis.com/auth/drive.appdata"))
        // The credential must name the signed-in account, or it has no account to request Drive
        // tokens for.
        credential.selectedAccount = googleAccount.account
        val googleDriveService = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                .setApplicationName(Supplier.getString(R.string.app_name))
                .build()
        model.driveService = DriveBackupManager(googleDriveService)
        // Set before the task starts; the completion listener turns it off whether the check
        // succeeded or failed.
        model.driveLoading.setValue(true)
        model.driveService?.run {
            Tasks.call(executor, BackupTask(this, 2))?.addOnCompleteListener { task ->
                // The check is over: loading stops, and a found backup's info is kept.
                model.driveLoading.setValue(false)
                // Only a successful task has a result to read, so after a failure backupExists
                // keeps its earlier value, which is null if no check has succeeded yet.
                if (task.isSuccessful) {
                    model.backupFileInfo = task.result as BackupFileInfo
                    model.backupExists.setValue(model.backupFileInfo.found)
                }
            }?.addOnFailureListener(BackupSignInFailureListener(model, 0))
        }
        // Runs right away, before the backup check has finished.
        model.onGoogleSignInOnFailureListener.setValue(false)
        val googleAuthKey = ChatBackupSettingsActivity.backupFileName
        PreferenceDataManager.quickPut("AUTO_BACKUP_SELECTION_POSITION", 0)
        ChatBackupSettingsActivity.schedulePeriodicBackup(1L)
    }

}
