package com.solnetro.base.apputil.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * The spinning progress image of the prepare-dialer screen: one turn a second about the
     * image's centre, 500 repeats.
     */
    public static Animation progressImageRotateOnPrepareDialer() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }
}
