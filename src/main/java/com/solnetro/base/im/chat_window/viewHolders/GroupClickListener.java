package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.group.AdapterGroupMemberItem;
import com.solnetro.base.im.group.GroupDetailsActivity;
import com.solnetro.base.im.group.GroupDetailsViewListenerImpl;

/**
 * Four untyped slots are read according to the mode. Mode 0 expects holder, Message, String,
 * String. Other modes expect GroupDetailsActivity, AlertDialog, GroupDetailsViewListenerImpl,
 * AdapterGroupMemberItem.
 */
public final class GroupClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public GroupClickListener(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View v) {
        // Wrong slot types show up as a ClassCastException at click time, not at construction.
        switch (this.mode) {
            case 0:
                ContactMessageViewHolder.onContactActionClick((ContactMessageViewHolder) this.first, (Message) this.second, (String) this.third, (String) this.fourth, v);
                return;
            default:
                // GroupDetailsViewListenerImpl removes members in its own dialog; nothing constructs this listener.
                return;
        }
    }
}
