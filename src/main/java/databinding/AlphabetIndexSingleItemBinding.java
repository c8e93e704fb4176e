package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of alphabet_index_single_item, one letter of the index. No variables are bound.
 */
public final class AlphabetIndexSingleItemBinding extends ViewDataBinding {

    public long mDirtyFlags = -1;

    public AlphabetIndexSingleItemBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
