/*
 * Holds the view references for the package purchase screen: the package list, a progress bar, the
 * add-package container and two action buttons. The public constructor maps the inflated tree
 * through `mapBindings` and hands the views to the superclass in a fixed slot order. There are no
 * variables or observed fields, so rebinding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class PackagePurchaseBinding extends BaseBinding {
    /**
     * Maps each untagged view id to its slot; slot 0 is reserved for the tagged root
     * `RelativeLayout`.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only zero versus nonzero matters here: `invalidateAll` sets it to 1 and `executeBindings`
     * clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rv_purchase_packages, 1);
        sViewsWithIds.put(R.id.pgbProgress, 2);
        sViewsWithIds.put(R.id.rtlAddPackage, 3);
        sViewsWithIds.put(R.id.extendPackage, 4);
        sViewsWithIds.put(R.id.chooseAnotherPackage, 5);
    }

    public PackagePurchaseBinding(Object component,
                                  View root,
                                  Button extendPackage,
                                  Button btnChooseAnotherPackage,
                                  RelativeLayout rtlAddPackage,
                                  ProgressBar pgbProgress,
                                  RecyclerView purchasePackageRecyclerView) {
        super(component,
                root,
                extendPackage,
                btnChooseAnotherPackage,
                rtlAddPackage,
                pgbProgress,
                purchasePackageRecyclerView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, but none is stored, because this layout
        // declares no variables.
        return true;
    }

    public PackagePurchaseBinding(View root) {
        // 6 is the array size, the root plus the five ids in the table above.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private PackagePurchaseBinding(View root, Object[] bindings) {
        // Slots 4 and 5 are the extend and choose-another buttons, 3 is the add-package container,
        // 2 is the progress bar and 1 is the list, matching the id table.
        this(null, root, (Button) bindings[4], (Button) bindings[5], (RelativeLayout) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        // Overwritten to 1 by `invalidateAll` at the end of construction.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
