package com.solnetro.base.apputil.chat.media;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/** An audio file to play in a list row, with the row's progress bar, time text and play/pause icon. */
public class AudioMessage {

    public final String id;
    public final String path;
    public final SeekBar seekBar;
    public final TextView timeView;
    public final ImageView playPauseView;

    public AudioMessage(String id, String path, SeekBar seekBar, TextView timeView, ImageView playPauseView) {
        this.id = id;
        this.path = path;
        this.seekBar = seekBar;
        this.timeView = timeView;
        this.playPauseView = playPauseView;
    }
}
