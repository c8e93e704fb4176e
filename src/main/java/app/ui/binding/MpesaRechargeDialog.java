package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel;

/**
 * Base binding of the M-Pesa recharge screen (activity_mpesa_recharge): the account and business
 * id rows with their copy buttons, the number input and amount spinner, the terms check box and
 * link text, the payment image, balance text, submit button and progress bar.
 */
public abstract class MpesaRechargeDialog extends ViewDataBinding {

    public final TextView instructionText;
    public final MaterialButton secondCopyButton;
    public final TextView balanceText;
    public final MaterialButton firstCopyButton;
    public final AppCompatCheckBox termsCheckBox;
    public final Spinner amountSpinner;
    public final EditText phoneNumberInput;
    public final AppCompatImageView paymentImage;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    public final LinearLayout rootLayout;
    public final TextView linkText;
    public DebitCreditCardViewModel viewModel;

    public MpesaRechargeDialog(Object bindingComponent, View root, TextView instructionText,
            MaterialButton secondCopyButton, TextView balanceText, MaterialButton firstCopyButton,
            AppCompatCheckBox termsCheckBox, Spinner amountSpinner, EditText phoneNumberInput,
            AppCompatImageView paymentImage, MaterialButton submitButton, ProgressBar progressBar,
            LinearLayout rootLayout, TextView linkText) {
        // 2 observed fields: the view model's termChecked and paymentDrawable.
        super(bindingComponent, root, 2);
        this.instructionText = instructionText;
        this.secondCopyButton = secondCopyButton;
        this.balanceText = balanceText;
        this.firstCopyButton = firstCopyButton;
        this.termsCheckBox = termsCheckBox;
        this.amountSpinner = amountSpinner;
        this.phoneNumberInput = phoneNumberInput;
        this.paymentImage = paymentImage;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.linkText = linkText;
    }

    public abstract void setViewModel(DebitCreditCardViewModel viewModel);
}
