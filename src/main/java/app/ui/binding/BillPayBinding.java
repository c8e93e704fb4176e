/*
 * Abstract data-binding base for a bill-pay screen that holds the content LinearLayout, plus view
 * model and handler fields left to the two abstract setters. It reserves no observable local
 * fields in ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.billpay.BillPayHandler;
import com.elvalio.itelmobiledialer.ui.feature.billpay.BillPayViewModel;

public abstract class BillPayBinding extends ViewDataBinding {

    public final LinearLayout contentContainer;
    public BillPayViewModel viewModel;
    public BillPayHandler presenter;

    public BillPayBinding(final Object o, final View view, final LinearLayout linearLayout) {
        super(o, view, 0);
        this.contentContainer = linearLayout;
    }

    public abstract void setPresenter(final BillPayHandler billPayHandler);

    public abstract void setViewModel(final BillPayViewModel passBookViewModel);


}
