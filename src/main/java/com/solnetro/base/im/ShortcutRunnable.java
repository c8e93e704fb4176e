/*
 * Defers publishing a ShortcutEntity: when run, it passes the adapter and entity to
 * publishShortcut on the plain or paged chat list adapter class.
 */
package com.solnetro.base.im;

import androidx.paging.PagingDataAdapter;

import com.solnetro.base.data.db.entities.ShortcutEntity;

/** Publishes a shortcut through the plain (0) or the paged chat list adapter. */
public final class ShortcutRunnable implements Runnable {
    public final int switching_field;
    public final PagingDataAdapter adapter;
    public final ShortcutEntity shortcut;

    public ShortcutRunnable(PagingDataAdapter adapter, ShortcutEntity shortcut, int switching_field) {
        this.switching_field = switching_field;
        this.adapter = adapter;
        this.shortcut = shortcut;
    }

    @Override
    public final void run() {
        // 0 selects ChatListAdapter and any other value PagedChatListAdapter; the shared
        // PagingDataAdapter field is cast to that class, so a mismatched adapter throws
        // ClassCastException when the Runnable runs, not when it is built.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter.publishShortcut((ChatListAdapter) this.adapter, this.shortcut);
                return;
            default:
                PagedChatListAdapter.publishShortcut((PagedChatListAdapter) this.adapter, this.shortcut);
                return;
        }
    }
}
