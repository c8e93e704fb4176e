package com.solnetro.base.apputil.chat.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.solnetro.base.apputil.utils.TimeFormat;

import timber.log.Timber;

/**
 * The one player of the app's audio rows: a click on a row plays its file, a second click on the
 * same row pauses or resumes it, a click on another row stops the first. The row's seek bar and
 * time text follow the playback, its icon shows play or pause.
 */
public class ChatMediaPlayer {

    private static ChatMediaPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdater = this::updateProgress;
    private MediaPlayer player;
    private AudioMessage current;

    public static synchronized ChatMediaPlayer getInstance() {
        if (instance == null) {
            instance = new ChatMediaPlayer();
        }
        return instance;
    }

    public void handleAudioClick(AudioMessage audioMessage) {
        if (player != null && current != null && current.id != null && current.id.equals(audioMessage.id)) {
            if (player.isPlaying()) {
                pauseAudioMessage();
            } else {
                player.start();
                showPlaying(true);
                updateProgress();
            }
            return;
        }
        finish();
        current = audioMessage;
        try {
            player = new MediaPlayer();
            player.setDataSource(audioMessage.path);
            player.setOnCompletionListener(mp -> finish());
            player.prepare();
            audioMessage.seekBar.setMax(player.getDuration());
            player.start();
            showPlaying(true);
            updateProgress();
        } catch (Exception e) {
            Timber.e(e, "Cannot play %s", audioMessage.path);
            finish();
        }
    }

    public void pauseAudioMessage() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(progressUpdater);
        showPlaying(false);
    }

    /** Stops and releases the player; the row goes back to its start. */
    public void finish() {
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
        if (current != null) {
            showPlaying(false);
            current.seekBar.setProgress(0);
            current = null;
        }
    }

    private void showPlaying(boolean playing) {
        if (current != null && current.playPauseView != null) {
            current.playPauseView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void updateProgress() {
        if (player == null || current == null) {
            return;
        }
        int position = player.getCurrentPosition();
        current.seekBar.setProgress(position);
        if (current.timeView != null) {
            current.timeView.setText(TimeFormat.formatDuration(position));
        }
        if (player.isPlaying()) {
            handler.postDelayed(progressUpdater, 200);
        }
    }
}
