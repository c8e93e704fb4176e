/*
 * Tracks the visible area of view b while it is attached. On attach it sends b's global visible
 * rectangle to channel a, then registers scroll listener c on b's view tree observer and layout
 * listener d on b. On detach it removes both listeners.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class c0_2 implements View.OnAttachStateChangeListener {

    public final View.OnLayoutChangeListener d;
    public final kotlinx.coroutines.channels.p_2 a;
    public final View b;
    public final ViewTreeObserver.OnScrollChangedListener c;

    public c0_2(kotlinx.coroutines.channels.p_2 channel, View view,
                            b0_2 scrollListener,
                            a0_2 layoutListener) {
        this.a = channel;
        this.b = view;
        this.c = scrollListener;
        this.d = layoutListener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Rect rect = new Rect();
        View view = this.b;
        // The rectangle is filled in window-global coordinates before it is sent, so the first
        // value reflects the view as it is at attach time.
        view.getGlobalVisibleRect(rect);
        ((kotlinx.coroutines.channels.g_2) this.a).p(rect);
        view.getViewTreeObserver().addOnScrollChangedListener(this.c);
        view.addOnLayoutChangeListener(this.d);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removal acts on the argument v, while adding acted on b, so both listeners are removed
        // from the same place only when v is b.
        v.getViewTreeObserver().removeOnScrollChangedListener(this.c);
        v.removeOnLayoutChangeListener(this.d);
    }
}
