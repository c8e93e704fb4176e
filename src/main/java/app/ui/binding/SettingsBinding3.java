/*
 * Binds a settings screen whose root LinearLayout holds an included view and a FrameLayout mapped
 * by id, with no variables or observed fields. The constructor maps the three views, binds the
 * include when it is present, tags the root and invalidates. executeBindings only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import viewbinding.IncludedLayoutBinding;

import com.alaap.app.R;

public final class SettingsBinding3 extends ScreenBinding {

    public static final SparseIntArray bindingIds = new SparseIntArray();

    static {
        // R.id.settingsHolder goes to slot 2, which is the FrameLayout read in the constructor.
        bindingIds.put(R.id.settingsHolder, 2);
    }
    public long dirtyFlags = -1L;

    public SettingsBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, bindingIds));
    }

    // The views are mapped before the superclass constructor runs.
    private SettingsBinding3(View view, Object[] objArr) {
        super(null, view, 0);
        FrameLayout contentContainer = (FrameLayout) objArr[2];
        Object includedView = objArr[1];
        // Slot 1 may be null, so IncludedLayoutBinding.bind runs only when the included view was
        // found.
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough here, because executeBindings does not test individual
            // bits.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing the value or requesting a rebind.
        return true;
    }
}
