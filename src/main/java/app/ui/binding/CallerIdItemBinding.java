/*
 * Binds a caller-id row that has no variables. The root LinearLayout, an ImageView and a TextView
 * are located through mapBindings but not kept, and only a dirty flag tracks whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;


public final class CallerIdItemBinding extends ViewDataBindingBase {

    public long dirtyFlags = -1L;
    /**
     * Maps the remove icon to slot 1 and the caller-id text to slot 2; slot 0 is the root, so
     * mapBindings is asked for three slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public CallerIdItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    // The bound views are mapped before the superclass is set up.
    private CallerIdItemBinding(View root, Object[] objArray) {
        super(null, root, 0);
        // The casts still check the view types: a view of another type in slot 1 or 2 throws
        // ClassCastException here.
        ImageView iv = (ImageView) objArray[1];
        TextView textView = (TextView) objArray[2];
        LinearLayout linearLayout = (LinearLayout) objArray[0];
        // Clears the root's tag once mapBindings has located it.
        linearLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Any non-zero value marks a pending rebind; executeBindings resets it to 0 and
            // updates no view.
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
        return true;
    }

    static {
        sViewsWithIds.put(R.id.ivRemove, 1);
        sViewsWithIds.put(R.id.tvCallerId, 2);
    }

}
