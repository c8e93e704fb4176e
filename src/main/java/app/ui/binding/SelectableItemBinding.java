/*
 * Binds a RelativeLayout row with selected and unselected TextViews, passing them to
 * RelativeLayoutBinding. No variables are bound, so the dirty flag is the only state and
 * executeBindings just clears it. The View constructor maps the views and then chains to the
 * public five-argument constructor, which does no tagging or invalidation itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alaap.app.R;

public final class SelectableItemBinding extends RelativeLayoutBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public SelectableItemBinding(Object bindingComponent, View root, RelativeLayout root1, TextView tvSelected, TextView tvUnselected) {
        super(bindingComponent, root, root1, tvSelected, tvUnselected);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unselected, 1);
        sViewsWithIds.put(R.id.selected, 2);
    }

    public SelectableItemBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SelectableItemBinding(View root, Object[] bindings) {
        // Slot 2 is the selected view and slot 1 the unselected one, as sViewsWithIds maps them;
        // they are passed as 2 then 1 because the constructor takes tvSelected first.
        this(null, root, (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // Any nonzero start marks bindings as pending; invalidateAll below narrows the flag to 1.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
