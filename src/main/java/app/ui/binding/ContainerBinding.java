/*
 * Binds a layout with a LinearLayout root, a FrameLayout container and an optional included
 * layout, without variables or observed fields. The dirty flag is the only state, and it only
 * signals a pending rebind to the data-binding framework.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

import viewbinding.IncludedLayoutBinding;


public final class ContainerBinding extends ViewDataBindingBase {

    public long dirtyFlags = -1L;
    /**
     * Only the container id is mapped, to slot 2; the root takes slot 0 and slot 1 has no id entry
     * here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ContainerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    // The bound views are mapped before the superclass is set up.
    private ContainerBinding(View root, Object[] objArray) {
        super(null, root, 0);
        // The cast checks that slot 2 holds a FrameLayout; a view of another type throws
        // ClassCastException here even though the local is not kept.
        FrameLayout frameLayout = (FrameLayout) objArray[2];
        // Slot 1 is null when nothing was mapped to it, so IncludedLayoutBinding.bind only receives a non-null view.
        if (objArray[1] != null) {
            IncludedLayoutBinding.bind((View) objArray[1]);
        }
        LinearLayout linearLayout = (LinearLayout) objArray[0];
        linearLayout.setTag(null);
        // Registers the binding on the root so it can be found from the view, then invalidateAll
        // overwrites the initial -1 with 1.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which only resets the flag to 0.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }

    static {
        viewIds.put(R.id.container, 2);
    }

}
