/*
 * On click, clears every chat notification and then closes the IM popup, but only when the popup
 * reports that finishing is allowed.
 */
package dialog;

import android.view.View;

import app.notification2.ChatNotificationManager;
import com.elvalio.itelmobiledialer.dialogues.IMPopupDialog;

public final class ConditionalFinishClickListener implements View.OnClickListener {
    public final IMPopupDialog dialog;

    public ConditionalFinishClickListener(IMPopupDialog mThis) {
        this.dialog = mThis;
    }

    @Override
    public void onClick(View view) {
        boolean finishAllowed = IMPopupDialog.isFinishAllowed(dialog);

        // Notifications are cleared on every click, whether or not the popup then closes.
        ChatNotificationManager.cancelAll();

        // Finish if allowed
        if (finishAllowed) {
            dialog.finish();
        }
    }
}
