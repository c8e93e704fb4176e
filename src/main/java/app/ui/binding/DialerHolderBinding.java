/*
 * Binds a layout that holds an app bar include and a fragment container. It has no variables, so
 * the bind cycle only sets and clears a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.alaap.app.R;
import viewbinding.IncludedLayoutBinding;

public final class DialerHolderBinding extends RecyclerItemBinding {
    /**
     * Maps the app bar id to slot 1 and the holder id to slot 2; slot 0 is the root LinearLayout,
     * which is found by tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.app_bar_universal, 1);
        VIEW_IDS.put(R.id.dialerHolder, 2);
    }

    /**
     * Starts at -1, and the constructor's call to invalidateAll replaces that with 0x1.
     */
    public long dirtyFlags = -1;

    public DialerHolderBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private DialerHolderBinding(View root, Object[] bindings) {
        // The app bar slot may be null, in which case the base class receives null instead of an
        // IncludedLayoutBinding.
        super(null, root, bindings[1] != null ? IncludedLayoutBinding.bind((View) bindings[1]) : null,
                (FragmentContainerView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to update; clearing the bit only makes hasPendingBindings report false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
