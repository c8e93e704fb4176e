/*
 * Turns Boolean LiveData changes from BackupInFirstRunViewModel into toasts on
 * BackupInFirstRunActivity, with mode choosing the meaning: 0 for a Google sign-in failure, any
 * other value for the outcome of the backup search.
 */
package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run;

import androidx.lifecycle.Observer;

import com.alaap.app.R;

public final class BackupInFirstRunObserver implements Observer {
    public final int mode;
    public final BackupInFirstRunActivity activity;

    public BackupInFirstRunObserver(BackupInFirstRunActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BackupInFirstRunActivity ac = activity;
        switch (mode) {
            // Only true acts: it toasts the login failure and skips ahead to dialer preparation,
            // while false and null do nothing.
            case 0:
                if (
                        ((Boolean) it) != null) {
                    if ((((Boolean) it).booleanValue())) {
                        ac.toastLong("Failed to login Google");
                        ac.openPrepareDialer();
                    }
                }
                return;
            // True reports a failed Drive backup search, false reports that no backup was found,
            // and null shows nothing.
            default:
                if (
                        ((Boolean) it) != null) {
                    if ((((Boolean) it).booleanValue())) {
                        ac.toastLong(ac.getString(R.string.google_drive_backup_search_failed));
                    } else {
                        ac.toastLong(ac.getString(R.string.no_backup_found));
                    }
                }
                return;
        }
    }
}
