/*
 * Binds a purchase-packages screen made of a root LinearLayout and a RecyclerView, with no
 * variables or observed fields. Only the initial-bind bit is ever set, and executeBindings clears
 * it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class PurchasePackagesBinding extends ViewDataBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.rv_purchase_packages, 1);
    }

    public PurchasePackagesBinding(View rootView) {
        super(null, rootView, 0);
        // -1 flags every bit until the invalidateAll at the end narrows the flags to bit 0.
        this.dirtyFlags = -1L;
        // The array has two slots: 0 for the root and 1 for the RecyclerView, found through
        // viewIdToIndex.
        Object[] bindings = ViewDataBinding.mapBindings(null, rootView, 2, null, viewIdToIndex);
        RecyclerView purchasePackagesList = (RecyclerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
