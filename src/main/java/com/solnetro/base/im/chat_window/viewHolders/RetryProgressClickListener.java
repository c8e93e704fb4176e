/*
 * Dispatches a click on a retry or progress control to static handlers of
 * RetryAndProgressMessageViewHolder, passing the holder, the message and the clicked view captured
 * with the action code.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

// Click listener that runs a message action of a retry/progress view holder.
public final class RetryProgressClickListener implements View.OnClickListener {
    public final RetryAndProgressMessageViewHolder viewHolder;
    public final Message message;
    public final int action;

    public RetryProgressClickListener(RetryAndProgressMessageViewHolder viewHolder, Message message, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 runs the retry handler; every other code, such as 1, runs the progress handler.
        switch (action) {
            case 0:
                RetryAndProgressMessageViewHolder.onRetryClick(viewHolder, message, view);
                return;
            default:
                RetryAndProgressMessageViewHolder.onProgressClick(viewHolder, message, view);
                return;
        }
    }
}
