/*
 * Exposes a RelativeLayout container with title and subtitle text views to subclasses, which
 * supply the three views through the constructor. A local field count of 0 means nothing is
 * observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    public RelativeLayoutBinding(Object bindingComponent, View root, RelativeLayout container, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
