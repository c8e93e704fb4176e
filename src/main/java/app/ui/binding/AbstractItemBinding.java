/*
 * Abstract data binding holding two image views and two text views of an item layout, with no
 * observable fields tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public AbstractItemBinding(final Object root, final View view, final ImageView icon, final ImageView favButton, final TextView line2, final TextView line1) {
        super(root, view, 0);
        this.firstImage = icon;
        this.secondImage = favButton;
        // firstLabel takes line2 and secondLabel takes line1, so the two text views are stored
        // crossed.
        this.firstLabel = line2;
        this.secondLabel = line1;
    }
}
