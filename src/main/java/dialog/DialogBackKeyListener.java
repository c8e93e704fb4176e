/*
 * Closes a dialog's hosting activity when the back key reaches the dialog.
 */
package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final DialogActivity activity;
    public final boolean destroyCall;

    public DialogBackKeyListener(DialogActivity dialogActivity) {
        this.activity = dialogActivity;
        this.destroyCall = false;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        DialogActivity dialogActivity;
        dialogActivity = this.activity;
        // Every back-key event finishes the activity. When destroyCall is set, the activity's call
        // state, if present, is torn down first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.destroyCall) {
                AbsCallStates absCallStates = dialogActivity.callStates;
                if (absCallStates != null) {
                    absCallStates.destroyCallStateNow();
                }
            }
            dialogActivity.finish();
        }
        // Returns false for every key, so the event is never consumed and the dialog keeps its
        // default key handling.
        return false;
    }
}
