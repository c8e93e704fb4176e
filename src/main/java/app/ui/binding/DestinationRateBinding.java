/*
 * Binds a rate row with two text views and no data variables. The constructor maps the inflated
 * layout into a three-slot array, checks the view types and clears the root's tag. The dirty-flag
 * methods only track whether a first binding pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;

public final class DestinationRateBinding extends ViewDataBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Maps each layout id to its slot in the bindings array; slot 0 is the root LinearLayout,
        // so the two ids take slots 1 and 2 and mapBindings is asked for 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDestination, 1);
        sViewsWithIds.put(R.id.tvRate, 2);
    }

    public DestinationRateBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private DestinationRateBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Starts at -1, then invalidateAll narrows it to 0x1, so hasPendingBindings reports true
        // until executeBindings resets it to 0.
        dirtyFlags = -1;
        // The casts check the view types of the mapped layout
        TextView tvDestination = (TextView) bindings[1];
        TextView tvRate = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
