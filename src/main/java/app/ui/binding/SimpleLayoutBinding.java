/*
 * Binds a LinearLayout root and one optional included view, with no variables or observed fields,
 * so each binding pass only clears the pending flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SimpleLayoutBinding extends LayoutBindingBase  {

    public SimpleLayoutBinding(View root) {
        // No id map is given, so mapBindings fills its two slots only from views the layout tags
        // for binding.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private SimpleLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0
            );
        // Index 1 may be absent from the layout, so it is bound only when mapBindings found it.
        if (bindings[1] != null) viewbinding.IncludedLayoutBinding.bind((android.view.View) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single 0x1 flag marks a full refresh; executeBindings has nothing to update
                // and just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 in the constructor, because field initializers run before the constructor
     * body calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
