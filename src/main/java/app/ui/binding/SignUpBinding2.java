/*
 * Declares the views and variables shared by a sign-up binding. The constructor stores fifteen
 * views handed in by a subclass, and the subclass supplies setHandler and setViewModel to bind an
 * IvrCallRequester and a SignUpViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.IvrCallRequester;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpViewModel;

/**
 * Abstract, so a concrete subclass must implement the two setters and the rebinding methods that
 * ViewDataBinding leaves open.
 */
public abstract class SignUpBinding2 extends ViewDataBinding {
    public final LinearLayout submitLayout;

    public final Button skipButton;

    public final CountryCodePicker countryPicker;

    public final AppCompatCheckBox termsCheckBox;

    public final MaterialButton submitButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final EditText phoneInput;

    public final ImageView logoImage;

    public final TextView linkText;

    public final TextView errorText;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    public final TextView hintText;

    public final LinearLayout footerLayout;

    /**
     * Both variables start null until something assigns them.
     */
    public IvrCallRequester handler;

    public SignUpViewModel viewModel;

    public SignUpBinding2(Object _bindingComponent, View _root, LinearLayout submitLayout, Button skipButton, CountryCodePicker countryPicker, AppCompatCheckBox termsCheckBox, MaterialButton submitButton, TextView titleText, TextView subtitleText, EditText phoneInput, ImageView logoImage, TextView linkText, TextView errorText, LinearLayout contentLayout, TextView labelText, TextView hintText, LinearLayout footerLayout) {
        // The 11 passed to ViewDataBinding is the number of local observable slots a subclass may
        // register, numbered 0 to 10.
        super(_bindingComponent, _root, 11);
        this.submitLayout = submitLayout;
        this.skipButton = skipButton;
        this.countryPicker = countryPicker;
        this.termsCheckBox = termsCheckBox;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.logoImage = logoImage;
        this.linkText = linkText;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
    }
    public static final int INITIAL_FLAGS;

    static {
        INITIAL_FLAGS = 0;
    }
    public abstract void setHandler(IvrCallRequester handler);
    public abstract void setViewModel(SignUpViewModel viewModel);
}
