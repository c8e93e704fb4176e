/*
 * Runnable that shows an alert on the backup settings activity: mode 0 reports the backup as
 * already up to date, and every other mode reports a successful update.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

public final class BackupAlertRunnable implements Runnable {

    public final int mode;
    public final ChatBackupSettingsActivity activity;

    public BackupAlertRunnable(ChatBackupSettingsActivity activity, int value) {
        mode = value;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.alert("Backup is already updated");
                break;
            default:
                activity.alert("Backup successfully updated");
        }
    }
}
