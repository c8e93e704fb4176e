/*
 * Binds a layout whose root LinearLayout holds a TextView and an ImageView and has no variables.
 * The constructor finds the views once, and each bind pass only clears the dirty flag, so nothing
 * is ever written to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;


public final class AccessNumberItemBinding extends ViewDataBindingBase {

    /**
     * Gives each view id its slot in the mapBindings result; slot 0 holds the root and has no
     * entry here.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvAccessNumber, 1);
        VIEW_IDS.put(R.id.ivSelectedIndicator, 2);
    }

    /**
     * A nonzero value means a bind is pending; invalidateAll sets 1 and executeBindings resets it
     * to 0.
     */
    public long dirtyFlags = -1;

    public AccessNumberItemBinding(final View root) {
        super(null, root, 0);
        final Object[] bindings = mapBindings(null, root, 3, null, AccessNumberItemBinding.VIEW_IDS);
        final ImageView binding1 = (ImageView) bindings[2];
        final TextView binding2 = (TextView) bindings[1];
        final LinearLayout binding3 = (LinearLayout) bindings[0];
        binding3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

}
