/*
 * Bill pay screen that inflates its layout through data binding and gets its view model from a
 * ViewModelProvider. It binds that view model and a BillPayHandler presenter into the layout, then
 * seeds the balance text. Setting the lifecycle owner lets the bound LiveData values refresh the
 * views while the activity is active.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.BillPayBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import java.util.Objects;

import toolbar.ToolbarHelper;
import util.StringUtil;

public final class BillPayActivity extends BaseDialerActivity {
    public BillPayViewModel viewModel;
    public BillPayBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding c = DataBindingUtil.setContentView(this, R.layout.activity_bill_pay);
        this.binding = (BillPayBinding) c;
        // The ViewModelProvider scoped to this activity returns the same view model instance
        // across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(BillPayViewModel.class);

        String string = getString(R.string.bill_pay);
        ToolbarHelper.setupToolbar(this, string, true);

        binding.setViewModel(viewModel);

        binding.setPresenter(new BillPayHandler(this));

        binding.setLifecycleOwner(this);

        MutableLiveData balanceText = (MutableLiveData) viewModel.getBalanceText();

        // An empty balance amount shows as zero taka; otherwise the amount gets the taka sign, so
        // "150.50" becomes "৳150.50".
        balanceText.setValue(Objects.equals(viewModel.balanceAmount, "") ?
                "৳0.00" : StringUtil.concat("৳", viewModel.balanceAmount));

    }
}
