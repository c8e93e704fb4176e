/*
 * Inflates the recharge layout through data binding and binds a RechargePresenter built with this
 * fragment. It also offers a helper that opens DebitCreditCardActivity with the chosen payment
 * type and title as intent extras, launched through the base class's startSpecificActivity.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardActivity;

import app.ui.binding.SettingsBinding4;
import recharge.RechargePresenter;

public final class RechargeFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, so it is null until the view has been created.
     */
    public SettingsBinding4 binding;

    public final void startDebitCreditCard(FragmentActivity context, String paymentType, String paymentTitle) {
        Intent intent = new Intent(context, DebitCreditCardActivity.class)
                .putExtra("paymentType", paymentType)
                .putExtra("paymentTitle", paymentTitle);
        startSpecificActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false);
        this.binding = (SettingsBinding4) binding;
        ((SettingsBinding4) binding).setViewModel(new RechargePresenter(this));
        SettingsBinding4 settingsBinding4 = this.binding;
        View root = settingsBinding4.getRoot();
        return root;
    }
}
