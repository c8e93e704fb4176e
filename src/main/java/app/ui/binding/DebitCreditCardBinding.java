/*
 * Abstract data binding for the debit or credit card recharge form: it exposes seven views to
 * subclasses and holds the submit handler and view model, which concrete subclasses store through
 * the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.CardRechargeSubmitter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel;

public abstract class DebitCreditCardBinding extends ViewDataBinding {

    public final AppCompatCheckBox saveCheckBox;

    public final LinearLayout checkBoxLayout;

    public final EditText amountInput;

    public final LinearLayout buttonLayout;

    public final MaterialButton submitButton;

    public final TextView titleText;

    public final TextView noteText;

    public CardRechargeSubmitter callbacks;

    public DebitCreditCardViewModel viewModel;

    public DebitCreditCardBinding(final Object bindingComponent, final View root, final AppCompatCheckBox saveCheckBox, final LinearLayout checkBoxAndText, final EditText etAmount, final LinearLayout layoutButtons, final MaterialButton btnSubmit, final TextView textView1, final TextView textView2) {
        // Tells ViewDataBinding to reserve four local observable field slots for subclass
        // registrations.
        super(bindingComponent, root, 4);
        this.saveCheckBox = saveCheckBox;
        // checkBoxLayout receives checkBoxAndText, amountInput etAmount, buttonLayout
        // layoutButtons, submitButton btnSubmit, and titleText and noteText receive textView1 and
        // textView2.
        this.checkBoxLayout = checkBoxAndText;
        this.amountInput = etAmount;
        this.buttonLayout = layoutButtons;
        this.submitButton = btnSubmit;
        this.titleText = textView1;
        this.noteText = textView2;
    }

    public abstract void setHandler(CardRechargeSubmitter callbacks);

    public abstract void setViewModel(DebitCreditCardViewModel viewModel);
}
