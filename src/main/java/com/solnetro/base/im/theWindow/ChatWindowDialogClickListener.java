/*
 * Routes a dialog button click to one of three static dismissDialog handlers, chosen by the option
 * fixed at construction, and passes the dialog and button index through unchanged.
 */
package com.solnetro.base.im.theWindow;

import android.content.DialogInterface;

public final class ChatWindowDialogClickListener implements DialogInterface.OnClickListener {
    public final int option;

    public ChatWindowDialogClickListener(int option) {
        this.option = option;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.option) {
            case 0:
                ChatWindowActivity$4.dismissDialog(dialogInterface, which);
                return;
            case 1:
                ChatWindowEditTextManager$1.dismissDialog(dialogInterface, which);
                return;
            // Any option other than 0 or 1 lands here, so e.g. 2 and -1 both go to
            // ChatWindowEditTextManager.
            default:
                ChatWindowEditTextManager.dismissDialog(dialogInterface, which);
                return;
        }
    }
}
