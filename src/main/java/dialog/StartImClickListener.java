/*
 * Opens the IM conversation for the popup's sender, passing the group id with "startgroupims" for
 * a group chat or the number with "startims" otherwise. It then closes the popup.
 */
package dialog;

import android.view.View;

import com.elvalio.itelmobiledialer.dialogues.IMPopupDialog;

public final class StartImClickListener implements View.OnClickListener {
    public final IMPopupDialog dialog;

    public StartImClickListener(IMPopupDialog dialog) {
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
