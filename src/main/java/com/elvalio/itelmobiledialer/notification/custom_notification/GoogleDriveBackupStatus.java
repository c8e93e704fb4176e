package com.elvalio.itelmobiledialer.notification.custom_notification;

/**
 * The state of a chat backup to Google Drive, as its notification shows it.
 */
public enum GoogleDriveBackupStatus {
    ON_GOING, SUCCESS, FAILED
}
