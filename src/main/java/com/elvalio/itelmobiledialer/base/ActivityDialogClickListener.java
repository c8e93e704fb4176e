/*
 * Handles a dialog button click, with the behaviour fixed at construction by an integer action
 * code, so one class serves dialogs shown by three kinds of activity. Every branch dismisses the
 * dialog. For actions other than 1, the boolean flag decides whether the activity is also
 * finished. For action 1 the activity is always finished, and the flag decides whether its call
 * state is destroyed first.
 */
package com.elvalio.itelmobiledialer.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    // 0: base activity, 1: DialogActivity, otherwise EditMyAccountAccountActivity.
    public final int action;
    public final boolean flag;

    public final BaseWithoutCredentialActivity activity;

    /**
     * The activity is stored as BaseWithoutCredentialActivity and only cast to a concrete type
     * when clicked, so a wrong action and activity pairing shows up as a ClassCastException at
     * click time, not here.
     */
    public ActivityDialogClickListener(BaseWithoutCredentialActivity activity, boolean flag, int action) {
        this.action = action;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        boolean flag = this.flag;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                if (flag) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                // This cast only succeeds when action 1 was built with a DialogActivity.
                DialogActivity dialogActivity = (DialogActivity) activity;
                if (flag) {
                    AbsCallStates absCallStates = dialogActivity.callStates;
                    // With no call state attached, the teardown is skipped but the dialog is still
                    // dismissed and the activity finished.
                    if (absCallStates != null) {
                        absCallStates.destroyCallStateNow();
                    }
                }
                dialogInterface.dismiss();
                dialogActivity.finish();
                return;
            default:
                // The default branch covers every action other than 0 and 1, for example 2 or -1,
                // and all of them need an EditMyAccountAccountActivity here.
                EditMyAccountAccountActivity editMyAccountAccountActivity = (EditMyAccountAccountActivity) activity;
                if (!flag) {
                    dialogInterface.dismiss();
                    return;
                } else {
                    dialogInterface.dismiss();
                    editMyAccountAccountActivity.finish();
                    return;
                }
        }
    }

    /**
     * Fixes the action at 0, so only the dismiss-then-maybe-finish branch can run.
     */
    public ActivityDialogClickListener(BaseWithoutCredentialActivity activity, boolean flag) {
        this.action = 0;
        this.flag = flag;
        this.activity = activity;
    }
}
