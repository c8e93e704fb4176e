package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferCallbacks;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewModel;

/**
 * Base of the balance transfer form binding: the receiver and amount inputs, the contact picker,
 * the quick-amount buttons, the options, the submit button, the progress bar and the terms link.
 */
public abstract class BaseBalanceTransferBinding extends ViewDataBinding {
    public final Button contactPickerButton;
    public final MaterialButton submitButton;
    public final Button copyButtonC;
    public final Button copyButtonD;
    public final Button copyButtonE;
    public final Button copyButtonF;
    public final Button copyButtonG;
    public final Button copyButtonH;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout optionsLayout;
    public final EditText amountInput;
    public final EditText receiverNumberInput;
    public final ImageView contactPickerIcon;
    public final ProgressBar progressBar;
    public final TextView linkText;
    public BalanceTransferCallbacks mPresenter;
    public BalanceTransferViewModel mViewModel;

    public BaseBalanceTransferBinding(Object bindingComponent, View root, Button contactPickerButton, MaterialButton submitButton, Button copyButtonC, Button copyButtonD, Button copyButtonE, Button copyButtonF, Button copyButtonG, Button copyButtonH, AppCompatCheckBox checkBox, LinearLayout optionsLayout, EditText amountInput, EditText receiverNumberInput, ImageView contactPickerIcon, ProgressBar progressBar, TextView linkText) {
        // The binding observes six LiveData fields of the view model.
        super(bindingComponent, root, 6);
        this.contactPickerButton = contactPickerButton;
        this.submitButton = submitButton;
        this.copyButtonC = copyButtonC;
        this.copyButtonD = copyButtonD;
        this.copyButtonE = copyButtonE;
        this.copyButtonF = copyButtonF;
        this.copyButtonG = copyButtonG;
        this.copyButtonH = copyButtonH;
        this.checkBox = checkBox;
        this.optionsLayout = optionsLayout;
        this.amountInput = amountInput;
        this.receiverNumberInput = receiverNumberInput;
        this.contactPickerIcon = contactPickerIcon;
        this.progressBar = progressBar;
        this.linkText = linkText;
    }

    public abstract void setListener(BalanceTransferCallbacks listener);

    public abstract void setViewModel(BalanceTransferViewModel viewModel);
}
