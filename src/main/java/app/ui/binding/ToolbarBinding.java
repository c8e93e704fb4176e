/*
 * Binds a layout whose root is an AppBarLayout holding a Toolbar. It has no variables, so
 * executeBindings only clears dirtyFlags, setVariable accepts any id and onFieldChange never asks
 * for a rebind.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.alaap.app.R;

public final class ToolbarBinding extends RecyclerItemBinding {

    // variables
    public long dirtyFlags;

    // sparse array
    public static final SparseIntArray toolbarIds = new SparseIntArray();
    
    static {
        // The toolbar fills slot 1 of the 2-slot array from mapBindings; slot 0 is the root
        // AppBarLayout.
        toolbarIds.put(R.id.toolbar, 1);
    }

    public ToolbarBinding(Object bindingComponent, View root, Object viewGroup, View boolValue) {
        super(bindingComponent, root, viewGroup, boolValue);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags is all a pass does; hasPendingBindings turns
        // false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding sets; it keeps hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object o, int newValue) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public ToolbarBinding(View root) {
        this(root, mapBindings(null, root, 2, null, toolbarIds));
    }

    private ToolbarBinding(View root, Object[] bindings) {
        // The AppBarLayout and Toolbar go to the superclass parameters named viewGroup and
        // boolValue, in that order.
        this(null, root, (AppBarLayout) bindings[0], (Toolbar) bindings[1]);
        // -1 is replaced by 1 when invalidateAll runs just below.
        this.dirtyFlags = -1L;
        ((AppBarLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
