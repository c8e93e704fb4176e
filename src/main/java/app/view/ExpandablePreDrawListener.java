package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook: it unregisters itself on its first call and calls w only if behavior.a_3
 * still equals the expandedState captured at construction.
 */
public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View anchorView;
    public final int expandedState;
    public final y6.a fab;
    public final ExpandableBehavior behavior;

    public ExpandablePreDrawListener(
            ExpandableBehavior behavior, View dependency, int expandedState, y6.a fab) {
        this.behavior = behavior;
        this.anchorView = dependency;
        this.expandedState = expandedState;
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a_3 == expandedState) {
            behavior.w((View) fab, anchorView, ((FloatingActionButton)fab).o.a, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
