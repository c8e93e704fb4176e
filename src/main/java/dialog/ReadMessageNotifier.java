/*
 * Marks message notifications as read in MessageRepo for the IM popup's conversation. Mode 1 uses
 * the group id; mode 0 and any other mode use the phone number.
 */
package dialog;

import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.dialogues.IMPopupDialog;

public final class ReadMessageNotifier implements Runnable {
    public final IMPopupDialog dialog;
    public final int mode;

    public ReadMessageNotifier(IMPopupDialog mThis, int mode) {
        this.mode = mode;
        this.dialog = mThis;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MessageRepo.get().updateMessageNotificationAsReadByNumber(dialog.number);
                break;

            case 1:
                MessageRepo.get().updateMessageNotificationAsReadByGroupID(dialog.groupId);
                break;

            // Unknown modes fall back to the number, the same as mode 0.
            default:
                MessageRepo.get().updateMessageNotificationAsReadByNumber(dialog.number);
                break;
        }
    }
}
