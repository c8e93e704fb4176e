/*
 * Lets suspend code show a progress notification through the same foreground path the worker uses.
 */
package com.elvalio.itelmobiledialer.ui2.backup

import app.notification2.GoogleDriveBackupNotification

internal suspend fun AutoBackUpWorker.notifyProgressSuspend(progressNotification: GoogleDriveBackupNotification?) = notifyProgress(progressNotification)
private fun AutoBackUpWorker.notifyProgress(progressNotification: GoogleDriveBackupNotification?) {
    // A null argument fails with NullPointerException, so callers must pass a built notification.
    showAutoBackupNotification(progressNotification!!.buildNotification())
}
