package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word of a key whose art is a placeholder: the key is the view that {@code android:labelFor}
 * names. The call screen's code shows and hides such keys themselves (the video-off key, the camera
 * key, the window key, the video call's own row), so the word shows and hides with its key: it takes
 * the key's visibility before each frame is drawn. It takes no touch of its own.
 */
public class KeyLabel extends AppCompatTextView {

    private View key;

    private final ViewTreeObserver.OnPreDrawListener follow = () -> !followKey();

    public KeyLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        followKey();
        getViewTreeObserver().addOnPreDrawListener(follow);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(follow);
        super.onDetachedFromWindow();
    }

    /** Takes the key's visibility; true when it changed (the frame is then laid out again). */
    private boolean followKey() {
        if (key == null && getLabelFor() != View.NO_ID) {
            key = getRootView().findViewById(getLabelFor());
        }
        int visibility = key == null ? View.GONE : key.getVisibility();
        if (visibility == getVisibility()) {
            return false;
        }
        setVisibility(visibility);
        return true;
    }
}
