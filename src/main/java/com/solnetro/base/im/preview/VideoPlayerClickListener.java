/*
 * Routes a toolbar click to one of two static handlers on the video player activity, picked by the
 * action code fixed at construction.
 */
package com.solnetro.base.im.preview;

import android.view.View;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int actionCode;
    public final VideoPlayerActivity activity;

    public VideoPlayerClickListener(VideoPlayerActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.actionCode) {
            case 0:
                VideoPlayerActivity.initToolBarViews$lambda$2(this.activity, view);
                return;
            // Every code other than 0 goes to the second handler.
            default:
                VideoPlayerActivity.initToolBarViews$lambda$3(this.activity, view);
                return;
        }
    }
}
