/*
 * Keeps one object passed at construction as a final field and forwards the binding component,
 * root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObjectHolderBinding extends ViewDataBinding {
    public final Object data;

    public ObjectHolderBinding(Object bindingComponent, View root, int localFieldCount, Object data) {
        super(bindingComponent, root, localFieldCount);
        this.data = data;
    }
}
