package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for content layout data bindings.
 */
public abstract class ContentBindingBase extends ViewDataBinding {

    /**
     * localFieldCount sizes the observer slots, so subclasses pass how many fields they observe.
     */
    public ContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
