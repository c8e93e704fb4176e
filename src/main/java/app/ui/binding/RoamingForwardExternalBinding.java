/*
 * Declares an abstract data binding that holds eight views, including a phone input, a
 * CountryCodePicker and two buttons, plus two bound variables: a ForwardExternalListener and a
 * RoamingForwardExternalViewModel. The constructor only stores the views it is handed, and the
 * concrete subclass decides through the two abstract setters how the variables are applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.ForwardExternalListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.RoamingForwardExternalViewModel;

public abstract class RoamingForwardExternalBinding extends ViewDataBinding {

    public final TextView headerText;

    public final TextView balanceText;

    public final EditText phoneInput;

    public final MaterialButton submitButton;

    public final CountryCodePicker countryCodePicker;

    public final MaterialButton cancelButton;

    public final ImageView contactsIcon;

    public final LinearLayout containerLayout;

    /**
     * Public and not final, so it stays null until something assigns it.
     */
    public ForwardExternalListener mPresenter;

    public RoamingForwardExternalViewModel mViewModel;

    public RoamingForwardExternalBinding(Object _bindingComponent, View _root,
                                         TextView headerText, TextView balanceText, EditText phoneInput,
                                         MaterialButton submitButton, CountryCodePicker countryCodePicker,
                                         MaterialButton cancelButton, ImageView contactsIcon,
                                         LinearLayout containerLayout) {
        // The 7 sizes the table of observable fields, so registrations can use local ids 0 to 6.
        super(_bindingComponent, _root, 7);
        this.headerText = headerText;
        this.balanceText = balanceText;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.countryCodePicker = countryCodePicker;
        this.cancelButton = cancelButton;
        this.contactsIcon = contactsIcon;
        this.containerLayout = containerLayout;
    }

    /**
     * Concrete subclasses implement this; the base class does nothing with the presenter itself.
     */
    public abstract void setPresenter(ForwardExternalListener presenter);

    public abstract void setViewModel(RoamingForwardExternalViewModel viewModel);
}
