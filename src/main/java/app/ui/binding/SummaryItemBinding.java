/*
 * Abstract base binding holding a summary row's container and its title, subtitle and value texts;
 * it tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final LinearLayout container;

    /**
     * The root comes first and the binding component last, so subclasses must pass arguments in
     * this order.
     */
    public SummaryItemBinding(View _root, LinearLayout container, TextView titleText,
                              TextView subtitleText, TextView valueText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
