/*
 * Binds a package-list layout with no data variables, mapping a LinearLayout root and four views
 * with ids into five slots. Only the message view at slot 1 goes to the superclass; the other
 * views are type-checked and then dropped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class NoPackagesBinding extends ObjectHolderBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noPackMessage, 1);
        sViewsWithIds.put(R.id.choosePack, 2);
        sViewsWithIds.put(R.id.rv_purchase_packages, 3);
        sViewsWithIds.put(R.id.pgbProgress, 4);
    }

    public NoPackagesBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NoPackagesBinding(View root, Object[] bindings) {
        // The observable field count is 0, and the TextView at slot 1 is the only view the
        // superclass receives.
        super(null, root, 0, (TextView) bindings[1]);
        dirtyFlags = -1;
        // The casts check the view types of the mapped layout
        TextView choosePack = (TextView) bindings[2];
        ProgressBar pgbProgress = (ProgressBar) bindings[4];
        RecyclerView rvPurchasePackages = (RecyclerView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 0x1 and requests a rebind, so the binding stays pending until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, although none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
