/*
 * Packages a PagedChatListAdapter and a ChatListItem in a Runnable that calls processItem or
 * completeItem with them when run.
 */
package com.solnetro.base.im;

import com.elvalio.itelmobiledialer.util.ChatListItem;

/** Runs one of two item tasks of the paged chat list adapter. */
public final class PagedAdapterRunnable implements Runnable {
    public final int switching_field;
    public final PagedChatListAdapter adapter;
    public final ChatListItem helper;

    public PagedAdapterRunnable(PagedChatListAdapter adapter, ChatListItem helper, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public final void run() {
        // 0 selects processItem and any other value completeItem; the field is already typed
        // PagedChatListAdapter, so no cast is done, unlike the dispatchers holding a
        // PagingDataAdapter.
        switch (this.switching_field) {
            case 0:
                PagedChatListAdapter.processItem(this.adapter, this.helper);
                return;
            default:
                PagedChatListAdapter.completeItem(this.adapter, this.helper);
                return;
        }
    }
}
