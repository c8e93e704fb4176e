package app.runnable;

import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MessageNotificationIntentReceiver;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.GoogleInAppPurchaseActivity;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.RechargeHandler;

/**
 * A step handed to the GUI runner or the executor with one number for its target: 4 the message
 * notification receiver (is_encrypted), 5 the in-app purchase screen (result code), 6 the dashboard
 * (missed-call count).
 */
public final class DeferredUiAction implements Runnable {
    public final int value;
    public final int action;
    public final Object target;

    public DeferredUiAction(int value, int action, Object target) {
        this.value = value;
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 4 -> {
                // A reply or mark-as-read on the chat's notification: its messages are read, as the
                // popup's (ReadMessageNotifier) are.
                MessageNotificationIntentReceiver receiver = (MessageNotificationIntentReceiver) target;
                if (receiver.isGroupChat) {
                    MessageRepo.get().updateMessageNotificationAsReadByGroupID(receiver.target);
                } else {
                    MessageRepo.get().updateMessageNotificationAsReadByNumber(receiver.target);
                }
            }
            case 5 -> {
                // The recharge's result code on the purchase screen, as the consumed purchase's is.
                RechargeHandler handler = new RechargeHandler();
                handler.activity = (GoogleInAppPurchaseActivity) target;
                handler.sendEmptyMessage(value);
            }
            case 6 -> ((app.dashboard.DashboardActivity) target).closeTab(value);
            default -> { }
        }
    }
}
