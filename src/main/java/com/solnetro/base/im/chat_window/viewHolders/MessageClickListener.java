/*
 * Dispatches a click to one of eight static handlers by the mode fixed at construction, passing
 * only the stored message and the clicked view. The handlers sit in AudioMessageViewHolder,
 * DataUsageRestrictedMessagesViewHolder, TextMessageViewHolder and LinksFragment.LinkItemAdapter,
 * so one listener class serves several item layouts.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.mediaDetails.LinksFragment;

public final class MessageClickListener implements View.OnClickListener {
    public final int mode;
    public final Message message;

    public MessageClickListener(Message message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Message message = this.message;
        // Modes 0 to 6 each map to one handler; any value outside that range, such as 7 or -1,
        // falls through to copyMessage.
        switch (i) {
            case 0:
                AudioMessageViewHolder.onAudioMessageClick(message, v);
                return;
            case 1:
                DataUsageRestrictedMessagesViewHolder.onRestrictedMessageClick(message, v);
                return;
            case 2:
                TextMessageViewHolder.onMessageClick(message, v);
                return;
            case 3:
                TextMessageViewHolder.onBodyClick(message, v);
                return;
            case 4:
                TextMessageViewHolder.onBubbleClick(message, v);
                return;
            case 5:
                TextMessageViewHolder.onRootClick(message, v);
                return;
            case 6:
                TextMessageViewHolder.onContentClick(message, v);
                return;
            default:
                LinksFragment.LinkItemAdapter.copyMessage(message, v);
                return;
        }
    }
}
