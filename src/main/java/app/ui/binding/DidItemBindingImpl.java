/*
 * Binds a DID list item layout with no variables: six child views are located by id, the root
 * ConstraintLayout is passed up to RootLayoutBinding, and rebinding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;

public final class DidItemBindingImpl extends RootLayoutBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Child ids take slots 1 to 6; slot 0 of the mapped array is the root ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.flag, 1);
        viewIds.put(R.id.did_item_number, 2);
        viewIds.put(R.id.is_veri_needed, 3);
        viewIds.put(R.id.did_item_cost, 4);
        viewIds.put(R.id.one_time_setup_cost, 5);
        viewIds.put(R.id.show_did_Info, 6);
    }

    public DidItemBindingImpl(final Object bindingComponent, final View root, final ConstraintLayout item) {
        super(bindingComponent, root, (ConstraintLayout) item);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public DidItemBindingImpl(View root) {
        // Array size 7 is the root plus the six mapped children.
        this(root, mapBindings(null, root, 7, null, viewIds));
    }

    private DidItemBindingImpl(View root, Object[] bindings) {
        // The chained constructor call has to come first in Java, so the dirty flags and tag are
        // set only after the superclass is initialised.
        this(null, root, (ConstraintLayout) bindings[0]);
        // -1 is replaced by 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
