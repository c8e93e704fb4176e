/*
 * Keeps an icon ImageView and name and price TextViews in final fields for subclasses. The local
 * field count of 0 passed to ViewDataBinding means it registers no observables itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PackItemBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView priceView;

    public PackItemBaseBinding(View view, ImageView imageView, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.nameView = textView;
        this.priceView = textView2;
    }
}
