/*
 * Finishes a dialog's hosting activity when the dialog is cancelled, which Android does on back
 * press or a cancel() call. Only action 1 tears down the call state first.
 */
package dialog;

import android.content.DialogInterface;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final DialogActivity activity;

    public DialogCancelListener(DialogActivity dialogActivity, int action) {
        this.action = action;
        this.activity = dialogActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int action = this.action;
        DialogActivity dialogActivity = this.activity;
        switch (action) {
            case 0:
                dialogActivity.finish();
                return;
            case 1:
                // A null call state is skipped, so finish still runs.
                AbsCallStates absCallStates = dialogActivity.callStates;
                if (absCallStates != null) {
                    absCallStates.destroyCallStateNow();
                }
                dialogActivity.finish();
                return;
            case 2:
                // Actions 0 and 2, and every other value except 1, only finish the activity.
                dialogActivity.finish();
                return;
            default:
                dialogActivity.finish();
                return;
        }
    }
}
