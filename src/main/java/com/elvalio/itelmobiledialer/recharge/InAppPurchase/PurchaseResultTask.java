/*
 * Runs either the last step of a balance recharge or the sending of one message, chosen by the
 * kind each constructor sets. For kind 0, it first posts a DeferredUiAction carrying the response
 * code to the purchase activity. It then reacts to that code: 0, 101 and 138 each queue a
 * CallIdActionTask with a different number, and any other code reports failure. For kind 1, it
 * fills the given WSSingleSendMessage with recipient, body, id, edit count and stored times, then
 * hands it to the BurnNoticeSender. The untyped context, message and owner fields are cast per
 * kind.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSingleSendMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import app.ui.settings.AutoStartDialogListener;
import app.runnable.DeferredUiAction;

import java.io.Serializable;
import java.util.ArrayList;

import timber.log.Timber;

public final class PurchaseResultTask implements Runnable {
    /**
     * 0 from the purchase constructor, 1 from the message constructor; any non-zero value takes
     * the message branch.
     */
    public final int kind;
    /**
     * Context for kind 0, WSMessageBody for kind 1.
     */
    public final Object context;
    /**
     * Amount String for kind 0, WSSingleSendMessage for kind 1; both fit this Serializable field.
     */
    public final Serializable message;
    public final Object owner;
    /**
     * Server response code for kind 0, message edit count for kind 1.
     */
    public final int resultCode;
    public final String userId;
    public final String messageId;

    public PurchaseResultTask(BurnNoticeSender sender, String userId, WSMessageBody wsMessageBody, WSSingleSendMessage wsSingleSendMessage, String messageId, int editCount) {
        this.kind = 1;
        this.owner = sender;
        this.userId = userId;
        this.context = wsMessageBody;
        this.message = wsSingleSendMessage;
        this.messageId = messageId;
        this.resultCode = editCount;
    }

    /**
     * When built by PurchaseBackgroundTask, amount receives that task's adminString value.
     */
    public PurchaseResultTask(InAppPurchaseHelper inAppPurchaseHelper, int resultCode, Context context, String userId, String messageId, String amount) {
        this.kind = 0;
        this.owner = inAppPurchaseHelper;
        this.resultCode = resultCode;
        this.context = context;
        this.userId = userId;
        this.messageId = messageId;
        this.message = amount;
    }

    public final void run() {
        int kind = this.kind;
        int resultCode = this.resultCode;
        Context context;
        switch (kind) {
            case 0:
                InAppPurchaseHelper inAppPurchaseHelper = (InAppPurchaseHelper) this.owner;
                context = (Context) this.context;
                String amount = (String) this.message;

                Timber.d("onPostExecute: result " + resultCode);
                // The helper's eventTracker must be the GoogleInAppPurchaseActivity, or this cast
                // throws.
                GoogleInAppPurchaseActivity purchaseActivity = (GoogleInAppPurchaseActivity) inAppPurchaseHelper.eventTracker;

                purchaseActivity.getClass();
                // Posted before the code checks, so the activity receives the result code whatever
                // it is.
                Gui.get().run(new DeferredUiAction(resultCode, 5, purchaseActivity));
                if (resultCode == 0) {
                    // Only code 0 resets isIapConsume, in the same preference file that
                    // PurchaseBackgroundTask writes.
                    SharedPreferences.Editor edit = context.getSharedPreferences("GoogleInAppPurchaseAct", 0).edit();
                    edit.putBoolean("isIapConsume", false);
                    edit.commit();
                    Timber.d("Payment successfull");
                    Toast.makeText(context, "Balance updated", 0).show();

                    Executor.ex(new CallIdActionTask(this.userId, 10));

                    inAppPurchaseHelper.logAddedToCart(this.userId, this.messageId, amount);
                } else if (resultCode == 101) {
                    Timber.d("Payment successfull");
                    Toast.makeText(context, "Balance updated", 0).show();
                    // Alert failures are printed and swallowed, so the CallIdActionTask below
                    // still runs.
                    try {
                        android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(context);
                        builder2.setMessage(context.getResources().getString(R.string.first_online_payment_alert));
                        builder2.setNeutralButton(Supplier.getString(R.string.ok), new AutoStartDialogListener(context, 11));
                        builder2.create().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Executor.ex(new CallIdActionTask(this.userId, 11));

                } else if (resultCode == 138) {
                    Timber.d("Server has received this payment request got 138 request code");
                    Toast.makeText(context, "Already received payment request", 1).show();
                    Executor.ex(new CallIdActionTask(this.userId, 12));
                    inAppPurchaseHelper.logAddedToCart(this.userId, this.messageId, amount);
                } else {
                    Timber.d(context.getSharedPreferences("GoogleInAppPurchaseAct", 0).getAll().toString());
                    Timber.d("Balance Update  Failed");
                    Toast.makeText(context, "Balance Update Failed", 0).show();
                }
                return;
            default:
                BurnNoticeSender lastVisit = (BurnNoticeSender) this.owner;
                WSMessageBody wsMessageBody = (WSMessageBody) this.context;
                WSSingleSendMessage wsSingleSendMessage = (WSSingleSendMessage) this.message;
                ArrayList list = BurnNoticeSender.pendingMessages;
                lastVisit.getClass();


                // The caller's WSSingleSendMessage is filled in place, with a new data wrapper
                // holding the recipient and body.
                WSSingleMessageData wSSingleMessageData = new WSSingleMessageData();
                wSSingleMessageData.setToUser(this.userId);
                wSSingleMessageData.setMsgData(wsMessageBody);
                wsSingleSendMessage.setMessage(wSSingleMessageData);
                wsSingleSendMessage.setMessageId(this.messageId);
                wsSingleSendMessage.setEditCount(resultCode);
                // The timestamp is the stored date of this message id, as read by getMessageDate.
                long lastVisitDate = MessageRepo.get().getMessageDate(this.messageId);

                wsSingleSendMessage.setTimeStamp(lastVisitDate);
                // A future send time is attached only when the flag is on and the stored time is
                // positive; otherwise the message's field is left as it was.
                if (FeatureFlags2.futureSendEnabled) {
                    long futureSendTime = MessageRepo.get().getFutureSendTime(this.messageId);
                    if (futureSendTime > 0) {
                        wsSingleSendMessage.setFutureSendTimeStamp(futureSendTime);
                    }
                }

                lastVisit.send(wsSingleSendMessage);
                return;
        }
    }
}
