/*
 * Dialog button handler whose index, fixed at construction, picks the action. Index 0 dismisses
 * and then saves the account changes, 1 dismisses and finishes the activity, and any other index
 * saves first and then dismisses. The clicked button argument is ignored.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.content.DialogInterface;

public final class EditMyAccountDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final EditMyAccountAccountActivity activity;

    public EditMyAccountDialogClickListener(EditMyAccountAccountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (index){
            case 0: {
                dialog.dismiss();
                activity.saveChanges();
                return;
            }
            case 1: {
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                activity.saveChanges();
                dialog.dismiss();
                return;
            }
        }
    }

}
