package animlisteners;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Redraws the wave view on every animation frame, so it follows its animated radii.
 */
public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int pointCount;

    public WaveUpdateListener(View view, int pointCount) {
        this.view = view;
        this.pointCount = pointCount;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
