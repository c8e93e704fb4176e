/*
 * Chooses the "startgroupims" action with the group id when the popup is a group chat, otherwise
 * "startims" with the number, starts that IM screen and closes the popup.
 */
package dialog;

import android.view.View;

import com.elvalio.itelmobiledialer.dialogues.IMPopupDialog;

public final class StartImOnClickListener implements View.OnClickListener {
    public final IMPopupDialog dialog;

    public StartImOnClickListener(IMPopupDialog dialog) {
        this.dialog = dialog;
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
