/*
 * Holds the views of a phone-number change form as final fields that the constructor fills once: a
 * code picker, entry fields, verification and progress sections, a submit button and status texts.
 * It also keeps a listener and a view model, which concrete subclasses receive through the
 * abstract setters. Callers set both variables after construction, and the views themselves cannot
 * be replaced later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberViewListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberViewModel;

public abstract class ChangeNumberBinding extends ViewDataBinding {

    public ChangeNumberBinding(Object _bindingComponent, View _root, CountryCodePicker ccp, EditText etNumber, EditText etConfirmNumber, LinearLayout layoutSend, LinearLayout layoutVerify, LinearLayout layoutResend, LinearLayout layoutOtp, LinearLayout layoutProgress, MaterialButton btnSubmit, TextView tvTitle, TextView tvSubtitle, TextView tvError, TextView tvTimer) {
        // The third argument is the number of observable local fields that ViewDataBinding tracks
        // for this layout, here 10, so onFieldChange ids fall in the range 0 to 9.
        super(_bindingComponent, _root, 10);
        this.countryCodePicker = ccp;
        this.etNumber = etNumber;
        this.etConfirmNumber = etConfirmNumber;
        this.layoutSend = layoutSend;
        this.layoutVerify = layoutVerify;
        this.layoutResend = layoutResend;
        this.layoutOtp = layoutOtp;
        this.layoutProgress = layoutProgress;
        this.btnSubmit = btnSubmit;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvError = tvError;
        this.tvTimer = tvTimer;
    }

    public final CountryCodePicker countryCodePicker;

    public final EditText etNumber;

    public final EditText etConfirmNumber;

    public final LinearLayout layoutSend;

    public final LinearLayout layoutVerify;

    public final LinearLayout layoutResend;

    public final LinearLayout layoutOtp;

    public final LinearLayout layoutProgress;

    public final MaterialButton btnSubmit;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvError;

    public final TextView tvTimer;

    public ChangeNumberViewListener listener;

    public ChangeNumberViewModel viewModel;

    /**
     * Concrete subclasses implement both setters; in the sibling bindings shown here, such setters
     * store the value, mark a dirty bit and request a rebind.
     */
    public abstract void setListener(ChangeNumberViewListener listener);

    public abstract void setViewModel(ChangeNumberViewModel viewModel);
}
