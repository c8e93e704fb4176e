/*
 * Abstract base that only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for layout data bindings.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {

    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
