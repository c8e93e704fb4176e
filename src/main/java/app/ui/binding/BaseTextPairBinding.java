/*
 * Abstract base for a two-text layout with title and subtitle views. Its two variables are typed
 * as a RegistrationViewModel and a RegistrationNavigator and are set through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class BaseTextPairBinding extends androidx.databinding.ViewDataBinding {

    public final TextView subtitleView;

    public final TextView titleView;

    public registration.ui.RegistrationViewModel primaryItem;

    public registration.ui.RegistrationNavigator secondaryItem;

    public BaseTextPairBinding(Object _bindingComponent, View _root, TextView subtitleView,
         TextView titleView) {
        // With no observed fields, values change only through the setters.
        super(_bindingComponent, _root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setPrimaryItem(registration.ui.RegistrationViewModel primaryItem);

    public abstract void setSecondaryItem(registration.ui.RegistrationNavigator secondaryItem);
}
