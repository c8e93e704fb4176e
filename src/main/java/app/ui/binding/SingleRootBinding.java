/*
 * Binds a layout whose only mapped view is its root LinearLayout. mapBindings is asked for one
 * slot with no id table, and the root's tag is cleared and replaced by this binding's root tag.
 * With no variables, bind passes only reset the dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;


public final class SingleRootBinding extends ViewDataBindingBase {
    public long mDirtyFlags = -1;

    public SingleRootBinding(View view) {
        super(null, view, 0);
        ((LinearLayout) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and stores nothing.
        return true;
    }
}
