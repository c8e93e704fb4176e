/*
 * Packages a ChatListAdapter and a ChatListItem in a Runnable that, when run, calls either
 * processItem or completeItem with them.
 */
package com.solnetro.base.im;

import com.elvalio.itelmobiledialer.util.ChatListItem;

/** Runs one of two item tasks of the chat list adapter. */
public final class ChatAdapterRunnable implements Runnable {
    public final int switching_field;
    public final ChatListAdapter adapter;
    public final ChatListItem helper;

    public ChatAdapterRunnable(ChatListAdapter adapter, ChatListItem helper, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public final void run() {
        // 0 selects processItem and every other value selects completeItem; no cast is needed
        // because the adapter field is already typed ChatListAdapter.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.processItem(this.adapter, this.helper);
                return;
            default:
                ChatListAdapter.completeItem(this.adapter, this.helper);
                return;
        }
    }
}
