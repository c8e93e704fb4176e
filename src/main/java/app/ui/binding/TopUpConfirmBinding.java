/*
 * Abstract base for a top-up confirmation binding. It holds two buttons, eight text views, a
 * ConfirmListener navigator and a TopUpConfirmViewModel, and leaves both setters to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmListener;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.TopUpConfirmViewModel;

public abstract class TopUpConfirmBinding extends ViewDataBinding {

    // views
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView totalText;
    public final TextView balanceText;
    public final TextView dateText;
    public final TextView statusText;

    // variables
    public ConfirmListener navigator;
    /**
     * The abstract setters below let callers supply both variables without knowing the subclass.
     */
    public TopUpConfirmViewModel viewModel;

    public TopUpConfirmBinding(Object _bindingComponent, View _root, MaterialButton positiveButton,
                               MaterialButton negativeButton, TextView titleText, TextView messageText,
                               TextView amountText, TextView feeText, TextView totalText,
                               TextView balanceText, TextView dateText, TextView statusText) {
        // The third argument tells the library to track eight local observable fields for this
        // binding.
        super(_bindingComponent, _root, 8);

        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setNavigator(ConfirmListener navigator);

    public abstract void setViewModel(TopUpConfirmViewModel viewModel);
}
