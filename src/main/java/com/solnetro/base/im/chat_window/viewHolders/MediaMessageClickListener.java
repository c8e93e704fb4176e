/*
 * Sends a click on a media message view to one of two static handlers of MediaMessageViewHolder,
 * picked by the action code, with the holder, the message and the clicked view.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

// Click listener that runs a media message action of a view holder.
public final class MediaMessageClickListener implements View.OnClickListener {
    public final MediaMessageViewHolder viewHolder;
    public final Message message;
    public final int action;

    public MediaMessageClickListener(MediaMessageViewHolder viewHolder, Message message, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 goes to onMediaClick; every other code, such as 1 or 5, goes to
        // onMediaActionClick.
        switch (action) {
            case 0:
                MediaMessageViewHolder.onMediaClick(viewHolder, message, view);
                return;
            default:
                MediaMessageViewHolder.onMediaActionClick(viewHolder, message, view);
                return;
        }
    }
}
