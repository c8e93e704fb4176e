/*
 * Reacts to the back key on a dialog by finishing its hosting activity. Action 0 first destroys
 * the call state; every other action only finishes.
 */
package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int action;
    public final DialogActivity activity;

    public DialogKeyListener(DialogActivity dialogActivity, int action) {
        this.action = action;
        this.activity = dialogActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int action = this.action;
        DialogActivity dialogActivity = this.activity;
        switch (action) {
            case 0:
                // Keys other than back do nothing except the getClass call, which throws only if
                // the activity is null.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    AbsCallStates absCallStates = dialogActivity.callStates;
                    if (absCallStates != null) {
                        absCallStates.destroyCallStateNow();
                    }
                    dialogActivity.finish();
                    // Returning false leaves the event unconsumed in every branch, so the dialog's
                    // own back handling still runs.
                    return false;
                }
                dialogActivity.getClass();
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogActivity.finish();
                    return false;
                }
                dialogActivity.getClass();
                return false;
        }
    }
}
