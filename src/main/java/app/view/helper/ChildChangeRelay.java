/*
 * Relays child add and remove events from a view group to one of two targets chosen by kind. For
 * kind 0 the target is a CoordinatorLayout: its q listener receives each event when it is
 * non-null, and on removal t(2) is called first. For any other kind the target is a FastScroller,
 * whose b() runs on every add and remove.
 */
package app.view.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * kind is fixed at construction, so one instance always takes the same branch.
 */
public final class ChildChangeRelay implements ViewGroup.OnHierarchyChangeListener {
    public final int kind;
    public final ViewGroup target;

    public ChildChangeRelay(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.target = viewGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        switch (this.kind) {
            case 0: {
                // Forward to the listener registered on the CoordinatorLayout
                ViewGroup.OnHierarchyChangeListener listener = ((CoordinatorLayout) this.target).q;
                if (listener != null) {
                    listener.onChildViewAdded(parent, child);
                }
                return;
            }
            default:
                ((FastScroller) this.target).b();
                return;
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        switch (this.kind) {
            case 0: {
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                // t(2) runs before the listener is told of the removal.
                layout.t(2);
                ViewGroup.OnHierarchyChangeListener listener = layout.q;
                if (listener != null) {
                    listener.onChildViewRemoved(parent, child);
                }
                return;
            }
            default:
                ((FastScroller) this.target).b();
                return;
        }
    }
}
