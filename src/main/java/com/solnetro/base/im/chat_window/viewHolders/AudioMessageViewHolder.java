package com.solnetro.base.im.chat_window.viewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solnetro.base.apputil.chat.media.AudioMessage;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;

import java.io.File;

/** A voice or audio bubble with its play control. */
public class AudioMessageViewHolder extends RetryAndProgressMessageViewHolder {
    public final View playControl;
    public final SeekBar seekBar;

    public AudioMessageViewHolder(View itemView) {
        super(itemView);
        playControl = itemView.findViewById(R.id.ivPlayPause);
        seekBar = itemView.findViewById(R.id.seekBar);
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

    /** Plays or pauses the row's file in the app's one player; a file not yet on the device is fetched first. */
    public static void onAudioControlClick(AudioMessageViewHolder holder, Message message, View v) {
        if (!TextUtils.isEmpty(message.filePath) && new File(message.filePath).exists()) {
            ChatMediaPlayer.getInstance().handleAudioClick(new AudioMessage(message.callerId, message.filePath, holder.seekBar, null, (ImageView) holder.playControl));
        } else {
            onRetryClick(holder, message, v);
        }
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
