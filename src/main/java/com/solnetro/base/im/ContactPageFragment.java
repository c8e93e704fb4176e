/*
 * Defers a call to applyItemListChanges, carrying the adapter, item, list, dialog and position
 * captured at construction, and picks the plain or paged adapter's static version by
 * switching_field when run.
 */
package com.solnetro.base.im;

import androidx.paging.PagingDataAdapter;

import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;

/** Runs an item list update on the plain (0) or the paged chat list adapter. */
public final class ContactPageFragment implements Runnable {
    public final int switching_field;
    public final PagingDataAdapter adapter;
    public final ChatListItem helper;
    /**
     * Raw ArrayList passed through as is; its element type is not checked here.
     */
    public final ArrayList items;
    public final androidx.appcompat.app.p_2 dialog;
    public final int position;

    /**
     * switching_field comes last among the constructor arguments but is the value that decides the
     * route in run.
     */
    public ContactPageFragment(PagingDataAdapter adapter, ChatListItem helper, ArrayList items,
                               androidx.appcompat.app.p_2 dialog, int position, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
        this.items = items;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Casting the shared PagingDataAdapter field means the adapter must match the
                // branch taken, or ClassCastException is thrown.
                ChatListAdapter.applyItemListChanges((ChatListAdapter) this.adapter, this.helper, this.items, this.dialog, this.position);
                return;
            default:
                PagedChatListAdapter.applyItemListChanges((PagedChatListAdapter) this.adapter, this.helper, this.items, this.dialog, this.position);
                return;
        }
    }
}
