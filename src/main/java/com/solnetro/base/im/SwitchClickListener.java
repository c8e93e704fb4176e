/*
 * Serves as one dialog click listener class for many dialogs: the int given at construction picks
 * which static handler receives the dialog and the clicked button index. The listener holds no
 * other state, so instances built with the same value behave the same.
 */
package com.solnetro.base.im;

import android.content.DialogInterface;

import com.solnetro.base.im.chat_window.ChatDialogs;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder;
import com.solnetro.base.im.ui.ActiveDeviceListAdapter;
import com.solnetro.base.im.util.FileSendingHelper;

/** Routes a dialog button click to the static handler selected by switching_field. */
public final class SwitchClickListener implements DialogInterface.OnClickListener {
    /**
     * Ids are grouped by target: 0 and 1 ChatListAdapter, 2 and 3 PagedChatListAdapter, 4 to 9
     * ChatDialogs, 10 to 16 MessageSelection, 17 TextMessageViewHolder, 18
     * ActiveDeviceListAdapter. Changing a number changes which handler every caller using it
     * reaches.
     */
    public final int switching_field;

    public SwitchClickListener(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                // The i passed on is the button or item index supplied by the dialog, forwarded
                // untouched.
                ChatListAdapter.onDialogPositiveClick(dialogInterface, i);
                return;
            case 1:
                ChatListAdapter.onDialogNegativeClick(dialogInterface, i);
                return;
            case 2:
                PagedChatListAdapter.onDialogPositiveClick(dialogInterface, i);
                return;
            case 3:
                PagedChatListAdapter.onDialogNegativeClick(dialogInterface, i);
                return;
            case 4:
                // The six ChatDialogs cases map one id each to the ok, cancel, close, dismiss,
                // negative and positive handlers, in that order.
                ChatDialogs.onDialogOkClick(dialogInterface, i);
                return;
            case 5:
                ChatDialogs.onDialogCancelClick(dialogInterface, i);
                return;
            case 6:
                ChatDialogs.onDialogCloseClick(dialogInterface, i);
                return;
            case 7:
                ChatDialogs.onDialogDismissClick(dialogInterface, i);
                return;
            case 8:
                ChatDialogs.onDialogNegativeClick(dialogInterface, i);
                return;
            case 9:
                ChatDialogs.onDialogPositiveClick(dialogInterface, i);
                return;
            case 10:
                // MessageSelection repeats the same six handler names as ChatDialogs in the same
                // order for 10 to 15, and adds a neutral handler at 16.
                MessageSelection.onDialogOkClick(dialogInterface, i);
                return;
            case 11:
                MessageSelection.onDialogCancelClick(dialogInterface, i);
                return;
            case 12:
                MessageSelection.onDialogCloseClick(dialogInterface, i);
                return;
            case 13:
                MessageSelection.onDialogDismissClick(dialogInterface, i);
                return;
            case 14:
                MessageSelection.onDialogNegativeClick(dialogInterface, i);
                return;
            case 15:
                MessageSelection.onDialogPositiveClick(dialogInterface, i);
                return;
            case 16:
                MessageSelection.onDialogNeutralClick(dialogInterface, i);
                return;
            case 17:
                // TextMessageViewHolder and ActiveDeviceListAdapter each have a single
                // onDialogClick routed here, so each takes one id.
                TextMessageViewHolder.onDialogClick(dialogInterface, i);
                return;
            case 18:
                ActiveDeviceListAdapter.onDialogClick(dialogInterface, i);
                return;
            case 19:
                ((FileSendingHelper.Companion) null).onDialogOkClick(dialogInterface, i);
                return;
            case 20:
                ((FileSendingHelper.Companion) null).onDialogCancelClick(dialogInterface, i);
                return;
            case 21:
                ((FileSendingHelper.Companion) null).onDialogCloseClick(dialogInterface, i);
                return;
            default:
                ((FileSendingHelper.Companion) null).onDialogDismissClick(dialogInterface, i);
                return;
        }
    }
}
