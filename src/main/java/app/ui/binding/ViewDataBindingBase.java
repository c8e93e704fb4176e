/*
 * Abstract ViewDataBinding subclass that only forwards its constructor arguments and defines
 * DEFAULT_VALUE as 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE=0;

    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent,root,localFieldCount);
    }
}
