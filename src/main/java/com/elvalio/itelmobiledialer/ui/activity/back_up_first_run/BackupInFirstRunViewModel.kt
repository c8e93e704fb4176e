package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run

import androidx.lifecycle.o0_2

import com.solnetro.base.apputil.arch.Supplier
import com.elvalio.itelmobiledialer.base.BaseViewModel

import app.drivebackup.BackupFileInfo
import app.drivebackup.DriveBackupManager

import com.alaap.app.R

class BackupInFirstRunViewModel : BaseViewModel() {
    val checkingMessage = o0_2(Supplier.getResource().getString(R.string.checking_for_backup))
    val backupStatusMessage = o0_2(Supplier.getResource().getString(R.string.checking_for_backup))
    val restoreStatusMessage = o0_2(Supplier.getResource().getString(R.string.checking_for_backup))

    /**
     * Null means the backup check has not finished yet; it becomes true or false once known.
     */
    val backupExists = o0_2<Boolean>(null)
    val signInInProgress = o0_2(false)
    val backupInProgress = o0_2(false)
    val onGoogleSignInOnFailureListener by lazy { o0_2<Boolean>(null) }
    val driveLoading = o0_2(false)
    val onBackupExistsOnFailureListener by lazy { o0_2<Exception>(null) }

    lateinit var backupFileInfo: BackupFileInfo

    /**
     * Stays null until a Google sign-in succeeds and a Drive manager is built from it.
     */
    var driveService: DriveBackupManager? = null
}
