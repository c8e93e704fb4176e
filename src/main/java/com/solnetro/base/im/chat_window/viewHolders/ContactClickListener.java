/*
 * Dispatches a click on a contact message to a static ContactMessageViewHolder handler. It hands
 * over the holder, message, number string and file captured at construction, along with the
 * clicked view.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

import java.io.File;

public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactMessageViewHolder holder;
    public final Message message;
    public final String number;
    public final File file;

    /**
     * None of the arguments are checked here, so whatever is passed, null included, reaches the
     * handler unchanged.
     */
    public ContactClickListener(ContactMessageViewHolder holder, Message message, String number, File file, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.message = message;
        this.number = number;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Message message = this.message;
        ContactMessageViewHolder contactMessageViewHolder = this.holder;
        File file = this.file;
        String str = this.number;
        // Mode 0 selects onContactFileClick; any other mode selects onContactFileActionClick.
        switch (i) {
            case 0:
                ContactMessageViewHolder.onContactFileClick(contactMessageViewHolder, message, str, file, v);
                return;
            default:
                ContactMessageViewHolder.onContactFileActionClick(contactMessageViewHolder, message, str, file, v);
                return;
        }
    }
}
