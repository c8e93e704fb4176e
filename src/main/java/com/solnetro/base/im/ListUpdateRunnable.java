/*
 * Defers a call to applyItemChanges with eight values captured at construction: adapter, item,
 * list, three flags, dialog and position. When run, switching_field decides whether the plain or
 * the paged adapter's static version receives them. The object only carries and forwards these
 * values; what the update does lives in the adapters.
 */
package com.solnetro.base.im;

import androidx.paging.PagingDataAdapter;

import com.elvalio.itelmobiledialer.util.ChatListItem;

import java.util.ArrayList;

/** Runs an item update on the plain (0) or the paged chat list adapter. */
public final class ListUpdateRunnable implements Runnable {
    public final int switching_field;
    public final PagingDataAdapter adapter;
    public final androidx.appcompat.app.p_2 dialog;
    public final boolean flagOne;
    public final boolean flagThree;
    public final boolean flagTwo;
    public final ChatListItem helper;
    public final ArrayList items;
    public final int position;

    public ListUpdateRunnable(PagingDataAdapter adapter, ChatListItem helper, ArrayList items,
                              boolean flagOne, boolean flagTwo, boolean flagThree, androidx.appcompat.app.p_2 dialog, int position, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
        this.items = items;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // The shared adapter field is cast to the branch's class, so a mismatched adapter
                // throws ClassCastException here.
                ChatListAdapter.applyItemChanges((ChatListAdapter) this.adapter, this.helper, this.items, this.flagOne, this.flagTwo, this.flagThree, this.dialog, this.position);
                return;
            default:
                PagedChatListAdapter.applyItemChanges((PagedChatListAdapter) this.adapter, this.helper, this.items, this.flagOne, this.flagTwo, this.flagThree, this.dialog, this.position);
                return;
        }
    }
}
