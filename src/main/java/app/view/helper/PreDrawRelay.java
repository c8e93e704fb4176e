/*
 * Runs one of three pre-draw actions, chosen by kind, on the target passed in. Kind 0 calls t(0)
 * on a CoordinatorLayout, kind 1 ends a pending view transition once, and any other kind runs a
 * rotation check on a ContentUriFetcher. Every path returns true, so the frame being drawn is
 * never cancelled.
 */
package app.view.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.k1_2;
import androidx.transition.v_2;

import widget.ContentUriFetcher;

public final class PreDrawRelay implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawRelay(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        int kind = this.kind;
        boolean proceed = true;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((CoordinatorLayout) obj).t(0);
                return true;
            case 1:
                v_2 transitionView = (v_2) obj;
                k1_2.postInvalidateOnAnimation(transitionView);
                ViewGroup viewGroup = transitionView.a;
                View view;
                // Both fields must be set. Clearing them afterwards means later pre-draw passes
                // only post the invalidation.
                if (!(viewGroup == null || (view = transitionView.b) == null)) {
                    viewGroup.endViewTransition(view);
                    k1_2.postInvalidateOnAnimation(transitionView.a);
                    transitionView.a = null;
                    transitionView.b = null;
                    return proceed;
                }
                break;
            default:
                ContentUriFetcher contentUriFetcher = (ContentUriFetcher) obj;
                float rotation = contentUriFetcher.view.getRotation();
                // Comparing with the cached rotation means updateFromRotation runs only on frames
                // where the view's rotation changed.
                if (contentUriFetcher.rotation != rotation) {
                    contentUriFetcher.rotation = rotation;
                    contentUriFetcher.updateFromRotation();
                }
                return true;
        }
        return proceed;
    }
}
