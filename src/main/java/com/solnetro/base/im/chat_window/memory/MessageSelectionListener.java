/*
 * Routes a dialog item click to one of two static MessageSelection handlers, chosen by the mode
 * fixed at construction, passing on the stored activity, the dialog and the clicked index.
 */
package com.solnetro.base.im.chat_window.memory;

import android.app.Activity;
import android.content.DialogInterface;

public final class MessageSelectionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;

    public MessageSelectionListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Activity activity = this.activity;
        // Mode 0 goes to the primary handler, and every other value, negative ones included, goes
        // to the secondary handler.
        switch (mode) {
            case 0:
                MessageSelection.onPrimaryDialogClick(activity, dialog, which);
                return;
            default:
                MessageSelection.onSecondaryDialogClick(activity, dialog, which);
                return;
        }
    }
}
