/*
 * Wraps an inflated layout whose root is a CoordinatorLayout as a data-binding object that binds
 * no variables. It locates a FrameLayout by id and an included layout, and clears the root's tag.
 * Its only state is a dirty flag, which makes the data-binding framework see a rebind pending
 * until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

import viewbinding.IncludedLayoutBinding;

public final class BlockedContactBinding extends BaseBinding2 {

    public long dirtyFlags = -1L;
    /**
     * Maps the holder's view id to slot 2 of the mapBindings array; slot 0 is the root, and slot 1
     * has no id entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public BlockedContactBinding(View root) {
        // mapBindings is asked for three slots, which the private constructor reads by index.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // The bound views are mapped before the superclass is set up.
    private BlockedContactBinding(View root, Object[] objArray) {
        super(null, root, 0);
        FrameLayout frameLayout = (FrameLayout) objArray[2];
        // Slot 1 is null when no view was mapped to it, so IncludedLayoutBinding.bind only receives a
        // non-null view.
        if (objArray[1] != null) {
            IncludedLayoutBinding.bind((View) objArray[1]);
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArray[0];
        coordinatorLayout.setTag((Object) null);
        // Registers this binding on the root so it can be looked up from the view. invalidateAll
        // then replaces the initial -1 with 1 and requests a rebind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only clears the flag.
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
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.blockedContactHolder, 2);
    }

}
