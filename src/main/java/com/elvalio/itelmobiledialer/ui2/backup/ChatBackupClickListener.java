/*
 * Click handler for the backup settings screen whose behaviour depends on the mode given at
 * construction. Mode 0 starts Google sign-in unless the activity is already signed in, and any
 * other mode opens a dialog listing the auto-backup options.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;

import app.listeners2.DialogClickListener;

public final class ChatBackupClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatBackupSettingsActivity activity;

    public ChatBackupClickListener(ChatBackupSettingsActivity activity, int value) {
        mode = value;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (activity.signedIn) {
                    return;
                }
                activity.startGoogleSignIn();
                return;
            case 1:
            default:
                // Each chosen item goes to a DialogClickListener built with code 17 for the same
                // activity.
                final String[] items = activity.getResources().getStringArray(R.array.auto_backup_options);
                AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(activity);
                dialogBuilder.setItems(items, new DialogClickListener(activity, 17));
                dialogBuilder.create().show();

                break;
        }
    }
}
