/*
 * Wraps a call to updateItemFlag in a Runnable so it can be handed to anything that takes one; the
 * adapter, item and flag are fixed when the object is built.
 */
package com.solnetro.base.im;

import androidx.paging.PagingDataAdapter;

import com.elvalio.itelmobiledialer.util.ChatListItem;

/** Updates an item flag on the plain (0) or the paged chat list adapter. */
public final class BooleanRunnable implements Runnable {
    public final int switching_field;
    public final PagingDataAdapter adapter;
    public final ChatListItem helper;
    public final boolean flag;

    public BooleanRunnable(PagingDataAdapter adapter, ChatListItem helper, boolean flag, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // The cast needs a ChatListAdapter here; an instance built with a
                // PagedChatListAdapter and switching_field 0 throws ClassCastException when run,
                // not when constructed.
                ChatListAdapter.updateItemFlag((ChatListAdapter) this.adapter, this.helper, this.flag);
                return;
            default:
                PagedChatListAdapter.updateItemFlag((PagedChatListAdapter) this.adapter, this.helper, this.flag);
                return;
        }
    }
}
