/*
 * Holds typed references to a confirm button, a container layout and a label that a subclass
 * supplies. The zero passed to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public ButtonRowBinding(Object bindingComponent, View root, Button confirmButton, LinearLayout container, TextView label) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.container = container;
        this.label = label;
    }

    public final Button confirmButton;

    public final LinearLayout container;

    public final TextView label;
}
