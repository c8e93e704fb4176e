/*
 * Routes a click on an audio message's views to one of two static handlers on
 * AudioMessageViewHolder. It passes along the holder and message captured when the listener was
 * built.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

public final class AudioClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioMessageViewHolder holder;
    public final Message message;

    public AudioClickListener(AudioMessageViewHolder holder, Message message, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 calls onAudioClick; every other value, not only 1, falls to onAudioControlClick.
        int i = this.mode;
        Message message = this.message;
        AudioMessageViewHolder audioMessageViewHolder = this.holder;
        switch (i) {
            case 0:
                AudioMessageViewHolder.onAudioClick(audioMessageViewHolder, message, v);
                return;
            default:
                AudioMessageViewHolder.onAudioControlClick(audioMessageViewHolder, message, v);
                return;
        }
    }
}
