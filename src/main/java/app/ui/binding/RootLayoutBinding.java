/*
 * Holds a layout's single ConstraintLayout root as a final field, with no variables and no
 * observable fields, since it passes a count of 0 to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {

    public RootLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout constraintRoot) {
        super(_bindingComponent, _root, 0);
        this.constraintRoot = constraintRoot;
    }

    public final ConstraintLayout constraintRoot;

}
