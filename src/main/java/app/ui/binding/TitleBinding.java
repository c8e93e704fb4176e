/*
 * Abstract data-binding base that holds one title TextView and reserves no observable local
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleView;

    public TitleBinding(Object bindingModelComponent, View root, TextView titleView) {
        super(bindingModelComponent, root, 0);
        this.titleView = titleView;
    }
}
