package com.elvalio.itelmobiledialer.ims;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;

import java.io.File;

import app.listeners2.DialogClickListener;
import timber.log.Timber;

/**
 * Plays the audio file a chat message points at (extra AUDIO_FILE_PATH) while a dialog names it;
 * the dialog's close button (DialogClickListener code 3) ends the screen and the playback.
 */
public class AudioPlayerActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("AUDIO_FILE_PATH");
        if (path == null) {
            finish();
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Timber.e("audio file could not be played: %s", e.getMessage());
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.audio_file)
                .setMessage(new File(path).getName())
                .setCancelable(false)
                .setNegativeButton(R.string.close, new DialogClickListener(this, 3))
                .show();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
