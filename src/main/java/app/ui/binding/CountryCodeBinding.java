/*
 * Declares the binding for a country-code entry form: a country picker, a title, a text input and
 * a submit button, plus two variables named region and country. The constructor only stores the
 * four views. The two setters are abstract, so a concrete subclass decides how those variables
 * reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.forwarding.ForwardingBindingContext;
import app.forwarding.ForwardingViewModel;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public abstract class CountryCodeBinding extends ViewDataBinding {

    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText input;

    // variables
    public ForwardingViewModel region;
    /**
     * The variable types do not follow the names: region holds a ForwardingViewModel and country
     * holds a ForwardingBindingContext, matching setRegion and setCountry below.
     */
    public ForwardingBindingContext country;

    public CountryCodeBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull CountryCodePicker countryPicker,
            @NonNull MaterialButton submitButton,
            @NonNull TextView title,
            @NonNull EditText input) {
        // The 1 tells ViewDataBinding that this layout tracks one observable local field.
        super(bindingComponent, root, 1);
        this.countryPicker = countryPicker;
        this.submitButton = submitButton;
        this.title = title;
        this.input = input;
    }

    public abstract void setRegion(@Nullable ForwardingViewModel region);

    public abstract void setCountry(@Nullable ForwardingBindingContext country);
}
