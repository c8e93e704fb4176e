/*
 * On click, starts the IM screen for the popup's group, keyed by group id, or for its single
 * contact, keyed by number, and then finishes the popup.
 */
package dialog;

import android.view.View;

import com.elvalio.itelmobiledialer.dialogues.IMPopupDialog;

public final class StartImCloseClickListener implements View.OnClickListener {
    public final IMPopupDialog dialog;

    public StartImCloseClickListener(IMPopupDialog mThis) {
        this.dialog = mThis;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isGroup) {
            IMPopupDialog.startIm(dialog, "startgroupims", dialog.groupId);
        } else {
            IMPopupDialog.startIm(dialog, "startims", dialog.number);
        }
        dialog.finish();
    }
}
