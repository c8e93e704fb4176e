/*
 * Thin ViewDataBinding subclass that leaves the observable field count to each caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericBinding extends ViewDataBinding {

    public GenericBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }
}
