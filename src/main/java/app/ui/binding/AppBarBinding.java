/*
 * Binds a layout that declares no variables. It binds the included app-bar layout if it is
 * present, tags the root, and runs one binding pass that only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alaap.app.R;

import viewbinding.IncludedLayoutBinding;

public final class AppBarBinding extends ViewDataBindingBase {

    /**
     * This id locates slot 1 of the two-slot bindings array; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarUniversalID, 1);
    }

    public AppBarBinding(@Nullable View decorView) {
        this(decorView, mapBindings(null, decorView, 2, null, sViewsWithIds));
    }

    private AppBarBinding(@Nullable View decorView, @NonNull Object[] bindings) {
        // Passes zero local fields, because nothing here observes LiveData or observables.
        super(null, decorView, 0);

        android.view.View appBarUniversalID = (android.view.View) bindings[1];
        if (appBarUniversalID != null) {
            IncludedLayoutBinding.bind(appBarUniversalID);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(decorView);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings just clears it, since there is nothing to
            // update.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int key_, @Nullable Object value_) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
