/*
 * Holds two Material buttons and a label view as final fields for a data-binding layout. It hands
 * the root view to ViewDataBinding with a local field count of zero, so nothing observable is
 * registered here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SignUpButtonsBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView labelText;

    public SignUpButtonsBinding(Object bindings, View view, MaterialButton firstButton, MaterialButton secondButton, TextView labelText) {
        super(bindings, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.labelText = labelText;
    }
}
