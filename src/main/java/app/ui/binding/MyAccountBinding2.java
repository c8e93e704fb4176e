/*
 * Abstract data-binding base for an account-editing form. It holds final references to the name,
 * email and phone inputs, the country picker, the gender radio buttons, containers, labels and an
 * included header binding. It also holds a view model and a callback that subclasses set through
 * the abstract setters. The constructor only stores the views it is handed and reserves seven
 * observable local fields with ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountCallback;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;

public abstract class MyAccountBinding2 extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final CountryCodePicker countryCodePicker;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final LinearLayout nameContainer;
    public final LinearLayout emailContainer;
    /**
     * Binding of an included header layout rather than a plain view, so its own views are reached
     * through it.
     */
    public final AccountHeaderBinding accountHeader;
    public final RadioButton maleButton;
    public final RadioButton femaleButton;
    public final LinearLayout genderContainer;
    public final TextView genderLabel;
    public final AppCompatImageView editIcon;
    public final LinearLayout footer;
    public final TextView errorText;
    public final TextView titleText;

    /**
     * Unlike the view fields these are not final, so they can change after construction.
     */
    public MyAccountViewModel viewModel;
    public MyAccountCallback presenter;

    /**
     * Views arrive by position. editText through editText4 become first name, last name, email and
     * phone, and textView2 and textView3 become error and title text. Because many arguments share
     * a type, swapping two at a call site still compiles but misassigns the fields.
     */
    public MyAccountBinding2(final Object bindingModelComponent, final View view, final MaterialButton materialButton, final CountryCodePicker countryCodePicker, final EditText editText, final EditText editText2, final EditText editText3, final EditText editText4, final LinearLayout linearLayout, final LinearLayout linearLayout2, final AccountHeaderBinding accountHeaderBinding, final RadioButton radioButton, final RadioButton radioButton2, final LinearLayout linearLayout3, final TextView textView, final AppCompatImageView appCompatImageView, final LinearLayout linearLayout4, final TextView textView2, final TextView textView3) {
        // Seven is the number of observable local fields a subclass can register for change
        // tracking.
        super(bindingModelComponent, view, 7);
        saveButton = materialButton;
        this.countryCodePicker = countryCodePicker;
        firstNameInput = editText;
        lastNameInput = editText2;
        emailInput = editText3;
        phoneInput = editText4;
        nameContainer = linearLayout;
        emailContainer = linearLayout2;
        accountHeader = accountHeaderBinding;
        maleButton = radioButton;
        femaleButton = radioButton2;
        genderContainer = linearLayout3;
        genderLabel = textView;
        editIcon = appCompatImageView;
        footer = linearLayout4;
        errorText = textView2;
        titleText = textView3;
    }

    public abstract void setPresenter(MyAccountCallback myAccountCallback);

    public abstract void setViewModel(MyAccountViewModel myAccountViewModel);

}
