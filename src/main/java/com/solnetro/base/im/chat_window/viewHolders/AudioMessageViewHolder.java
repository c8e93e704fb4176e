package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;

/** A voice or audio bubble with its play control. */
public class AudioMessageViewHolder extends RetryAndProgressMessageViewHolder {
    public final View playControl;

    public AudioMessageViewHolder(View itemView) {
        super(itemView);
        playControl = itemView.findViewById(R.id.ivPlayPause);
    }

    @Override
    public void bindView(Message message, boolean showDateSeparator, boolean isFloating, boolean showName) {
        super.bindView(message, showDateSeparator, isFloating, showName);
        if (message == null || playControl == null) {
            return;
        }
        playControl.setOnClickListener(new AudioClickListener(this, message, 1));
        itemView.setOnClickListener(new AudioClickListener(this, message, 0));
        itemView.setOnLongClickListener(new MessageLongClickListener(message, 0));
    }

    public static void onAudioClick(AudioMessageViewHolder holder, Message message, View v) {
        TextMessageViewHolder.onMessageClick(message, v);
    }

    public static void onAudioControlClick(AudioMessageViewHolder holder, Message message, View v) {
        // body not in the tree
    }

    public static void onAudioMessageClick(Message message, View v) {
        TextMessageViewHolder.onMessageClick(message, v);
    }

    public static boolean onAudioLongClick(Message message, View v) {
        return TextMessageViewHolder.onMessageLongClick(message, v);
    }

    public static boolean onAudioBubbleLongClick(Message message, View v) {
        return TextMessageViewHolder.onMessageLongClick(message, v);
    }
}
