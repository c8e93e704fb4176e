/*
 * Routes a long click to one of twelve static handlers across the audio, contact, document, media
 * and text view holders, chosen by the mode given at construction. The handler's boolean is
 * returned unchanged, so the handler decides whether Android treats the long click as consumed.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Message message;

    /**
     * The mode is fixed for the listener's life, so each distinct target view needs its own
     * instance.
     */
    public MessageLongClickListener(Message message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        int i = this.mode;
        Message message = this.message;
        // Modes 0 through 10 each have their own case; 11 and any other value, negatives included,
        // go to onContentLongClick.
        switch (i) {
            case 0:
                return AudioMessageViewHolder.onAudioLongClick(message, v);
            case 1:
                return AudioMessageViewHolder.onAudioBubbleLongClick(message, v);
            case 2:
                return ContactMessageViewHolder.onContactLongClick(message, v);
            case 3:
                return ContactMessageViewHolder.onContactBubbleLongClick(message, v);
            case 4:
                return DocumentMessageViewHolder.selectOnLongClick(message, v);
            case 5:
                return DocumentMessageViewHolder.selectOnPreviewLongClick(message, v);
            case 6:
                return MediaMessageViewHolder.onMediaLongClick(message, v);
            case 7:
                return TextMessageViewHolder.onMessageLongClick(message, v);
            case 8:
                return TextMessageViewHolder.onBodyLongClick(message, v);
            case 9:
                return TextMessageViewHolder.onBubbleLongClick(message, v);
            case 10:
                return TextMessageViewHolder.onRootLongClick(message, v);
            default:
                return TextMessageViewHolder.onContentLongClick(message, v);
        }
    }
}
