/*
 * Forwards a dialog's dismissal to a static onDialogDismiss handler, passing the message string
 * captured at construction along with the dismissed dialog.
 */
package com.solnetro.base.im;

import android.content.DialogInterface;

/** Routes a dialog dismissal to the plain (0) or the paged chat list adapter. */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int switching_field;
    public final String message;

    public DismissDispatcher(String message, int switching_field) {
        this.switching_field = switching_field;
        this.message = message;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only 0 reaches ChatListAdapter; all other values reach PagedChatListAdapter. No adapter
        // is held, so no cast can fail here.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.onDialogDismiss(this.message, dialogInterface);
                return;
            default:
                PagedChatListAdapter.onDialogDismiss(this.message, dialogInterface);
                return;
        }
    }
}
