/*
 * Declares an abstract binding base that only stores the button, icon and two text views of an
 * actions item for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemActionsBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemActionsBinding(Object bindingComponent, View root,
                              MaterialButton materialButton, ImageView imageView, TextView title, TextView subtitle) {
        // Zero observable-field slots are reserved, so this level observes nothing.
        super(bindingComponent, root, 0);
        this.actionButton = materialButton;
        this.iconView = imageView;
        this.titleText = title;
        this.subtitleText = subtitle;
    }
}
