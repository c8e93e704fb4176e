/*
 * Holds the LiveData state of the first-run backup screen: status texts that start as the
 * checking-for-backup string, progress flags, and failure signals that are created lazily.
 * SignInSuccessListener fills driveService and backupFileInfo and posts its results here.
 */
package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run

import androidx.lifecycle.MutableLiveData

import com.solnetro.base.apputil.arch.Supplier
import com.elvalio.itelmobiledialer.base.BaseViewModel

import app.drivebackup.BackupFileInfo
import app.drivebackup.DriveBackupManager

import com.alaap.app.R

class BackupInFirstRunViewModel : BaseViewModel() {
    @JvmField
    val checkingMessage = MutableLiveData(Supplier.getResource().getString(R.string.checking_for_backup))
    @JvmField
    val backupStatusMessage = MutableLiveData(Supplier.getResource().getString(R.string.checking_for_backup))
    @JvmField
    val restoreStatusMessage = MutableLiveData(Supplier.getResource().getString(R.string.checking_for_backup))

    /**
     * Stays null until a backup check succeeds, so observers can tell an unknown state from a
     * missing backup.
     */
    val backupExists = MutableLiveData<Boolean>(null)
    @JvmField
    val signInInProgress = MutableLiveData(false)
    @JvmField
    val backupInProgress = MutableLiveData(false)
    val onGoogleSignInOnFailureListener by lazy { MutableLiveData<Boolean>(null) }
    val driveLoading = MutableLiveData(false)
    val onBackupExistsOnFailureListener by lazy { MutableLiveData<Exception>(null) }

    /**
     * Assigned only after a successful check, so reading it earlier throws.
     */
    lateinit var backupFileInfo: BackupFileInfo

    @JvmField
    var driveService: DriveBackupManager? = null
}
