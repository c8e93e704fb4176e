package com.solnetro.base.im.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.solnetro.base.im.R;

/**
 * Plays the chat video at the FILE_PATH extra (ChatStarter2.openVideoPlayer), with media controls
 * and a toolbar whose back button closes the screen.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        initToolBarViews();
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("FILE_PATH")));
        videoView.start();
    }

    private void initToolBarViews() {
        findViewById(R.id.ivBack).setOnClickListener(new VideoPlayerClickListener(this, 0));
    }

    public static void initToolBarViews$lambda$2(VideoPlayerActivity activity, View view) {
        activity.finish();
    }

    public static void initToolBarViews$lambda$3(VideoPlayerActivity activity, View view) {
        // Nothing in the tree shows this second toolbar handler's view or action: only code 0
        // (back) is built, and no first-commit file names another view of this screen.
    }
}
