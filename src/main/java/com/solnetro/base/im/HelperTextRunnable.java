/*
 * Wraps a ChatListItem and a string in a Runnable whose run calls updateItemText on one of the two
 * adapter classes.
 */
package com.solnetro.base.im;

import com.elvalio.itelmobiledialer.util.ChatListItem;

/** Updates an item's text through the plain (0) or the paged chat list adapter. */
public final class HelperTextRunnable implements Runnable {
    public final int switching_field;
    public final ChatListItem helper;
    public final String text;

    public HelperTextRunnable(ChatListItem helper, String text, int switching_field) {
        this.switching_field = switching_field;
        this.helper = helper;
        this.text = text;
    }

    @Override
    public final void run() {
        // The handler is static and takes no adapter instance, so only the item and text travel
        // with it; 0 picks ChatListAdapter, anything else PagedChatListAdapter.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.updateItemText(this.helper, this.text);
                return;
            default:
                PagedChatListAdapter.updateItemText(this.helper, this.text);
                return;
        }
    }
}
