/*
 * Binds a RelativeLayout root that has two ImageViews found by id: unselected in slot 1 and
 * selected in slot 2. It has no variables. executeBindings only clears the flags, and
 * invalidateAll sets bit 1 so that a single empty pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alaap.app.R;

public final class SelectionItemBinding extends ImagePairBinding {
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.unselected, 1);
        sViewIds.put(R.id.selected, 2);
    }

    public SelectionItemBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewIds));
    }

    private SelectionItemBinding(View view, Object[] objArr) {
        // The super constructor takes the selected view from slot 2 before the unselected view
        // from slot 1.
        super(null, view, (ImageView) objArr[2], (ImageView) objArr[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No LiveData or observables are registered, so nothing is ever marked dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
