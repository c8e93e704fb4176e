/*
 * Handles a button click on a confirm dialog by passing two flags and a message, all captured at
 * construction, plus the dialog and clicked button index, to one of three static
 * onConfirmDialogClick handlers.
 */
package com.solnetro.base.im;

import android.content.DialogInterface;

import com.solnetro.base.im.chat_window.ChatDialogs;

/** Routes a confirm dialog click to the chat list adapters (0, 1) or to ChatDialogs. */
public final class MessageTask implements DialogInterface.OnClickListener {
    public final int switching_field;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final String message;

    /**
     * switching_field is the first constructor argument here, unlike most other dispatchers in
     * this package, which take it last.
     */
    public MessageTask(int switching_field, String message, boolean flagOne, boolean flagTwo) {
        this.switching_field = switching_field;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 goes to ChatListAdapter, 1 to PagedChatListAdapter, and every other value, negative
        // ones too, to ChatDialogs.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.onConfirmDialogClick(this.flagOne, this.flagTwo, this.message, dialogInterface, i);
                return;
            case 1:
                PagedChatListAdapter.onConfirmDialogClick(this.flagOne, this.flagTwo, this.message, dialogInterface, i);
                return;
            default:
                ChatDialogs.onConfirmDialogClick(this.flagOne, this.flagTwo, this.message, dialogInterface, i);
                return;
        }
    }
}
