/*
 * Handles a long click on a list item by forwarding the view, adapter, item and position to
 * onItemLongClick of one adapter class and returning that handler's result.
 */
package com.solnetro.base.im;

import android.view.View;

import androidx.paging.PagingDataAdapter;

import com.elvalio.itelmobiledialer.util.ChatListItem;

/** Routes a long click to the plain (0) or the paged chat list adapter. */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int switching_field;

    public final PagingDataAdapter adapter;

    public final ChatListItem helper;

    public final int position;

    public LongClickDispatcher(PagingDataAdapter adapter, ChatListItem helper, int position,
                               int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.switching_field) {
            case 0:
                // The cast requires a ChatListAdapter when switching_field is 0, and a
                // PagedChatListAdapter on the other branch.
                return ChatListAdapter.onItemLongClick((ChatListAdapter) this.adapter, this.helper, this.position, view);
            default:
                return PagedChatListAdapter.onItemLongClick((PagedChatListAdapter) this.adapter, this.helper, this.position, view);
        }
    }
}
