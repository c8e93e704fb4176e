/*
 * Confirmation screen for a mobile top-up. onCreate binds the layout to a TopUpConfirmViewModel,
 * sets a ConfirmButtonHandler as its navigator, and fills the view model's texts. Those texts come
 * from the intent's number and indexes and from the responses cached on the Connector instance.
 * The intent's country, operator and service indexes select entries in those cached lists. A
 * receiver created in onCreate is registered for two broadcast actions in onResume and
 * unregistered in onPause, so the two calls stay paired.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.TopUpConfirmBinding;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.AmountResponse;
import com.solnetro.base.data.api.topup.CountryListResponse;
import com.solnetro.base.data.api.topup.NameID;
import com.solnetro.base.data.api.topup.OperatorListResponse;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import toolbar.ToolbarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ConfirmTopUpActivity extends BaseDialerActivity {
    public TopUpConfirmBinding binding;
    public TopUpConfirmViewModel viewModel;
    public String mobileNumber;
    public m0_2 receiver;
    public int operatorIndex;
    public Connector connector;

    public final Connector getConnector() {
        return this.connector;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on the generated binding for activity_confirm_top_up being a
        // TopUpConfirmBinding.
        ViewDataBinding dataBinder = DataBindingUtil.setContentView(this, R.layout.activity_confirm_top_up);
        binding = (TopUpConfirmBinding) dataBinder;
        viewModel = new ViewModelProvider(this).get(TopUpConfirmViewModel.class);
        binding.setViewModel(viewModel);
        binding.setNavigator(new ConfirmButtonHandler(this));
        binding.setLifecycleOwner(this);

        String title = getString(R.string.confirm);
        ToolbarHelper.setup(this, title, true);

        // get selected data list
        mobileNumber = getIntent().getStringExtra("mobile");
        // An index extra that is missing falls back to 0, the first entry of its cached list.
        int countryIndex = getIntent().getIntExtra("country_index", 0);
        int serviceIndex = getIntent().getIntExtra("service_index", 0);
        operatorIndex = getIntent().getIntExtra("opeartor_index", 0);

        receiver = new m0_2(this, 24, 0);

        connector = Connector.getInstance(this);

        viewModel.mobile.setValue(mobileNumber);
        // amountResponse stays null until the server has answered the amount request; the texts
        // then read null, as orgCostText below does.
        AmountResponse amountResponse = getConnector().amountResponse;
        OperatorListResponse operatorListResponse = getConnector().operatorListResponse;
        // The amount takes its currency from the operator list response, while the cost and
        // balance lines below use the amount response's system currency. So "10 EUR" here can sit
        // beside "12.40 USD" below.
        viewModel.amountText.setValue((amountResponse != null ? amountResponse.getTopUpAmount() : null) + " "
                + (operatorListResponse != null ? operatorListResponse.getCurrency() : null));

        CountryListResponse countryListResponse = getConnector().countryListResponse;
        ArrayList<NameID> countryList;
        NameID country;
        // Each assignment in the condition runs only after the earlier checks pass, and a null
        // entry leaves a null name. countryIndex must lie within the list, since ArrayList.get
        // throws IndexOutOfBoundsException otherwise.
        if (countryListResponse != null && (countryList = countryListResponse.getCountryList()) != null
                && (country = countryList.get(countryIndex)) != null) {
            viewModel.countryName.setValue(country.getName());
        } else {
            viewModel.countryName.setValue(null);
        }

        ArrayList<NameID> operatorList;
        NameID operator;
        if (operatorListResponse != null && (operatorList = operatorListResponse.getOperatorList()) != null
                && (operator = operatorList.get(operatorIndex)) != null) {
            viewModel.operatorName.setValue(operator.getName());
        } else {
            viewModel.operatorName.setValue(null);
        }

        // Only the response itself is checked for null here. The type list, the operator's inner
        // list and the chosen entry must all exist, with operatorIndex and serviceIndex in range.
        viewModel.topupType.setValue(operatorListResponse != null ? operatorListResponse.getTopupTypeList().get(operatorIndex).get(serviceIndex).getName() : null);

        viewModel.orgCostText.setValue((amountResponse != null ? amountResponse.getOrgCost() : null) + " "
                + (amountResponse != null ? amountResponse.getSystemCurrency() : null));
        viewModel.balanceText.setValue(viewModel.balanceAmount + " " + (amountResponse != null ? amountResponse.getSystemCurrency() : null));

        String balanceAmount = viewModel.balanceAmount;
        String orgCost = amountResponse != null ? amountResponse.getOrgCost() : null;
        String remainingBalance;
        // Example: a balance of "50" and a cost of "12.5" give 37.5, formatted as "37.50". A
        // balance of "0.3" and a cost of "0.1" give ".20", because "#" drops the leading zero. A
        // cost above the balance gives a negative value, such as "-3.00".
        if (!TextUtils.isEmpty(balanceAmount) && !TextUtils.isEmpty(orgCost)) {
            remainingBalance = new DecimalFormat("#.00").format(
                    Double.parseDouble(balanceAmount) - Double.parseDouble(orgCost));
        } else {
            remainingBalance = "";
        }
        // With no balance or no cost, the number part is empty, so the text is a space followed by
        // the currency, or by "null".
        viewModel.remainingBalanceText.setValue(remainingBalance + " " + (amountResponse != null ? amountResponse.getSystemCurrency() : null));

    }

    @Override
    public final void onPause() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is why this call mirrors the registration in onResume.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (receiver != null) {
            int code = AppConstants.code;
            IntentFilter intentFilter = new IntentFilter();
            // The receiver listens for the top-up action and the dialpad action only while the
            // screen is resumed. Registration goes through registerBroadcastReceiver from the base
            // activity.
            intentFilter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP");
            intentFilter.addAction("com.elvalio.dialer.dialpad_intent_filter");
            registerBroadcastReceiver(receiver, intentFilter);
        }
        super.onResume();
    }

}
