/*
 * Holds two labels, a radio button and a container layout as final fields for a data-binding
 * layout. The root view goes to ViewDataBinding with a local field count of zero, and abstract
 * subclasses supply the actual binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpOptionsBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final RadioButton radioButton;
    public final LinearLayout container;

    public SignUpOptionsBinding(Object bindings, View view, TextView firstLabel, TextView secondLabel, RadioButton radioButton, LinearLayout container) {
        super(bindings, view, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.radioButton = radioButton;
        this.container = container;
    }
}
