/*
 * Extends the standard media controller contract with video scale modes.
 */
package com.prisavo.view;

import android.widget.MediaController;

public interface TvataMediaPlayerControl extends MediaController.MediaPlayerControl {

    public static enum ScaleType {
        AUTO, FILLSCREEN, W4H3, W16H9, W16H10, WIDTH;
    };
}
