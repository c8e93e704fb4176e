/*
 * Handles a tap in the options dialog that CallLogTask builds for a call-log row. Each int field
 * holds the position an option received while the list was filled. onClick compares the tapped
 * position with those fields and starts a call, a video call or a paid call, deletes the row,
 * opens the block prompt or saves the contact, and then closes the dialog.
 */
package app.calllog;

import android.app.Activity;
import android.content.DialogInterface;

import app.block.BlockConfirmDialog;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.util.NativeContactUtil;
import com.solnetro.base.util.DataUtil;
import com.elvalio.itelmobiledialer.util.CallLauncher;

import app.sms.DbActionTask;

// Option positions are -1 for options not shown in the dialog.
public final class CallLogDialogClickListener implements DialogInterface.OnClickListener {
    public final int callAction;
    public final int callAgainAction;
    public final int dialAction;
    public final CallLogItem item;
    public final int messageAction;
    public final CallLogAdapter owner;
    public final int smsAction;
    public final int unblockAction;
    public final int saveContactAction;

    /**
     * The parameter order is not the field order. CallLogTask passes the call, video-call,
     * free-call, paid-call, delete, block and add-contact positions in that order, so several
     * field names do not match the option they hold.
     */
    public CallLogDialogClickListener(int callAction, CallLogAdapter owner, CallLogItem item, int dialAction, int callAgainAction, int smsAction, int messageAction, int unblockAction, int saveContactAction) {
        this.callAction = callAction;
        this.owner = owner;
        this.item = item;
        this.dialAction = dialAction;
        this.callAgainAction = callAgainAction;
        this.smsAction = smsAction;
        this.messageAction = messageAction;
        this.unblockAction = unblockAction;
        this.saveContactAction = saveContactAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallLogAdapter owner = this.owner;
        CallLogItem item = this.item;
        int callAction = this.callAction;
        Activity activity = owner.activity;
        // Tapped positions are never negative, so an option stored as -1 never matches. This check
        // stands apart from the chain below, but shown positions are distinct, so at most one
        // action runs.
        if (which == callAction) {
            CallLauncher.startCall(activity, item.number);
        }
        // dialAction receives the video-call position, so this branch starts a video call.
        if (which == this.dialAction) {
            CallLauncher.startVideoCall(activity, item.number);
        } else if (which == this.callAgainAction) {
            CallLauncher.startCall(activity, item.number);
        } else if (which == this.smsAction) {
            String number = item.number;
            CallLauncher.startPaidCall(activity, (DataUtil.shouldAddPlusBeforeNumber(number) ? "+" : "") + item.number);
        } else if (which == this.messageAction) {
            int count = item.count;
            // A single call is deleted by callId with action 4. Grouped rows use 5 or 6 depending
            // on the owner's listType. A null callId skips the delete.
            if (count <= 1) {
                String callId = item.callId;
                if (callId != null) {
                    Executor.ex(new DbActionTask(callId, 4));
                }
            } else {
                String callId = item.callId;
                if (callId != null) {
                    if (owner.listType == 1) {
                        Executor.ex(new DbActionTask(callId, 5));
                    } else {
                        Executor.ex(new DbActionTask(callId, 6));
                    }
                }
            }
        } else if (which == this.unblockAction) {
            BlockConfirmDialog.instance.show2(activity, item.number);
        } else if (which == this.saveContactAction) {
            NativeContactUtil.saveContact(activity, item.number);
        }
        // Runs after every tap, including one that matches no option, so the dialog always closes.
        dialog.dismiss();
    }
}
