/*
 * Declares typed references to a title text view and an icon view, plus public icon, text and two
 * boolean fields. A subclass implements the four abstract setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public ImageTextBinding(Object bindingComponent, View root, TextView titleView, AppCompatImageView iconView) {
        // Zero observable fields are declared, so the parent registers no observed data for this
        // binding.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public Drawable icon;
    public String text;
    public boolean flagEnabled;
    public boolean flagVisible;

    public final TextView titleView;

    public final AppCompatImageView iconView;

    public abstract void setIcon(Drawable icon);

    public abstract void setText(String text);

    public abstract void setExpanded(boolean flagEnabled);

    public abstract void setVisible(boolean flagVisible);
}
