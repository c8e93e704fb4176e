/*
 * Forwards a click on a dialog item, with the dialog and the clicked index i, to the
 * onItemDialogClick handler of one adapter class, together with the adapter and ChatListItem
 * captured at construction.
 */
package com.solnetro.base.im;

import android.content.DialogInterface;

import androidx.paging.PagingDataAdapter;

import com.elvalio.itelmobiledialer.util.ChatListItem;

/** Routes an item dialog click to the plain (0) or the paged chat list adapter. */
public final class AdapterClickListener implements DialogInterface.OnClickListener {
    public final int switching_field;
    /**
     * Held as the common PagingDataAdapter type and cast on each click, so it must be a
     * ChatListAdapter when switching_field is 0 and a PagedChatListAdapter otherwise, or the cast
     * throws ClassCastException.
     */
    public final PagingDataAdapter adapter;
    public final ChatListItem helper;

    public AdapterClickListener(PagingDataAdapter adapter, ChatListItem helper, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.onItemDialogClick((ChatListAdapter) this.adapter, this.helper, dialogInterface, i);
                return;
            default:
                PagedChatListAdapter.onItemDialogClick((PagedChatListAdapter) this.adapter, this.helper, dialogInterface, i);
                return;
        }
    }
}
