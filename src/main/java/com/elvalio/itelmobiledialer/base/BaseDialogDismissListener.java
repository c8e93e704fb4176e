/*
 * Dismisses the clicked dialog and then, depending on two flags fixed at construction, finishes
 * the activity and runs its back-press handling, always in that order.
 */
package com.elvalio.itelmobiledialer.base;

import android.content.DialogInterface;

public final class BaseDialogDismissListener implements DialogInterface.OnClickListener {

    public final boolean finishFlag;

    public final BaseWithoutCredentialActivity activity;

    public final boolean handleFlag;

    /**
     * The argument order is finishFlag, activity, handleFlag, so the two booleans are easy to swap
     * by mistake.
     */
    public BaseDialogDismissListener(boolean finishFlag, BaseWithoutCredentialActivity activity, boolean handleFlag) {
        this.finishFlag = finishFlag;
        this.activity = activity;
        this.handleFlag = handleFlag;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseWithoutCredentialActivity baseWithoutCredentialActivity = activity;
        dialogInterface.dismiss();
        if (finishFlag) {
            baseWithoutCredentialActivity.finish();
        }
        // When both flags are true, handleBackPressed runs after finish() has already been
        // requested on the same activity.
        if (handleFlag) {
            baseWithoutCredentialActivity.handleBackPressed();
        }
    }
}
