/*
 * Routes a dialog button click to one of several endings, chosen by the action code given at
 * construction. Every path dismisses the dialog, and most first tear down the activity's call
 * state. All actions except 0 finish the activity; action 0 opens another screen instead.
 */
package dialog;

import android.content.DialogInterface;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.BooleanEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.RechargeOptionsActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DialogActivity activity;

    public DialogButtonListener(DialogActivity dialogActivity, int action) {
        this.action = action;
        this.activity = dialogActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        DialogActivity dialogActivity = this.activity;
        switch (action) {
            case 0:
                // Action 0: the call state, when present, is destroyed before the dialog closes,
                // and then the recharge options screen is started.
                AbsCallStates absCallStates = dialogActivity.callStates;
                if (absCallStates != null) {
                    absCallStates.destroyCallStateNow();
                }
                dialogInterface.dismiss();
                dialogActivity.startSpecificActivity(RechargeOptionsActivity.class, true);
                return;
            case 1:
                // Actions 1 and 2 behave the same: they tear down any call state, dismiss the
                // dialog and finish the activity.
                AbsCallStates callStatesOnFinish = dialogActivity.callStates;
                if (callStatesOnFinish != null) {
                    callStatesOnFinish.destroyCallStateNow();
                }
                dialogInterface.dismiss();
                dialogActivity.finish();
                return;
            case 2:
                AbsCallStates callStatesOnClose = dialogActivity.callStates;
                if (callStatesOnClose != null) {
                    callStatesOnClose.destroyCallStateNow();
                }
                dialogInterface.dismiss();
                dialogActivity.finish();
                return;
            case 3:
                // Actions 3 and 4 leave the call state alone; getClass throws only if the activity
                // is null.
                dialogActivity.getClass();
                dialogInterface.dismiss();
                dialogActivity.finish();
                return;
            case 4:
                dialogActivity.getClass();
                dialogInterface.dismiss();
                dialogActivity.finish();
                return;
            default:
                // Any other action also dispatches an endCall event carrying true. This happens
                // after the call state is destroyed and before the dialog is dismissed.
                AbsCallStates callStatesOnEnd = dialogActivity.callStates;
                if (callStatesOnEnd != null) {
                    callStatesOnEnd.destroyCallStateNow();
                }
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.endCall, new BooleanEventData(true));
                dialogInterface.dismiss();
                dialogActivity.finish();
                return;
        }
    }
}
