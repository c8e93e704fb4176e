/*
 * Holds four view handles for a list item: an icon plus title, detail and value text. Subclasses
 * pass the views in through the constructor, and a local field count of 0 means nothing is
 * observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView valueText;

    public ItemBinding(Object bindingComponent, View root, TextView titleText, ImageView iconImage, TextView detailText, TextView valueText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.valueText = valueText;
    }
}
