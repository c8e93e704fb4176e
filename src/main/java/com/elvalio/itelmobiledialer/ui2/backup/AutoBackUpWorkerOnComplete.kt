/*
 * Lets suspend code show the completion notification through the worker's
 * showAutoBackupNotification.
 */
package com.elvalio.itelmobiledialer.ui2.backup

import app.notification2.GoogleDriveBackupNotification

internal suspend fun AutoBackUpWorker.notifyCompleteSuspend(completeNotification: GoogleDriveBackupNotification?) = notifyComplete(completeNotification)
private fun AutoBackUpWorker.notifyComplete(completeNotification: GoogleDriveBackupNotification?) {
    // A null argument throws NullPointerException here, before anything is shown.
    showAutoBackupNotification(completeNotification!!.buildNotification())
}
