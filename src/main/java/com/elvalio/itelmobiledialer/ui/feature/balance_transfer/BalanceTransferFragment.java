/*
 * Balance transfer screen fragment. It reads the receiver number from its arguments, builds a
 * fragment-scoped view model and data binding, and in setupViews seeds the view model, observes
 * the OTP request and OTP submit responses and registers a broadcast receiver for two actions.
 * onDestroyView unregisters that receiver and clears amount and receiver number, so setupViews
 * must have run first.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.BaseBalanceTransferBinding;

import app.chat.HeaderFormatter;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.solnetro.base.data.model.ApiResponse;

public final class BalanceTransferFragment extends BaseFragment {
    public static final int DEFAULT_FLAG;
    public BroadcastReceiver balanceTransferReceiver;
    public String number;
    public BaseBalanceTransferBinding binding;
    public BalanceTransferViewModel viewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Returns the view model set in onCreateView; it is null before that.
     */
    public final BalanceTransferViewModel getViewModel() {
        BalanceTransferViewModel viewModel = this.viewModel;
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments number stays null, which setupViews then writes into the receiver
            // number.
            this.number = arguments.getString("number");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        ViewModelProvider provider = new ViewModelProvider(this);
        this.viewModel = provider.get(BalanceTransferViewModel.class);

        BaseBalanceTransferBinding binding = (BaseBalanceTransferBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_balance_transfer, container, false);
        binding.setViewModel(getViewModel());
        // The listener gets the fragment itself, through which it reads the binding and view model
        // on clicks.
        binding.setListener(new BalanceTransferViewListenerImpl(this));
        binding.setLifecycleOwner(this);
        // LinkMovementMethod makes clickable spans in linkText respond to taps.
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());


        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public final void onDestroyView() {
        Context context = requireContext();
        // Undoes the registration made in setupViews.
        context.unregisterReceiver(this.balanceTransferReceiver);

        BalanceTransferViewModel viewModel = getViewModel();
        // postValue queues the resets, so they take effect on a later main-thread pass rather than
        // immediately.
        viewModel.getAmount().postValue("");
        viewModel.getReceiverNumber().postValue("");

        super.onDestroyView();
    }

    /**
     * Prepare the option menu to be displayed
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The menu keeps its items only while HeaderFormatter.quotingEnabled is set; otherwise
        // every item is removed.
        if (!HeaderFormatter.quotingEnabled) {
            menu.clear();
        }
    }

    @Override
    public final void setupViews() {
        BalanceTransferViewModel balanceTransferViewModel = getViewModel();
        ((MutableLiveData) balanceTransferViewModel.getEnableSubmitButton()).setValue(Boolean.FALSE);
        balanceTransferViewModel.getReceiverNumber().setValue(this.number);

        LiveData response = (MutableLiveData) balanceTransferViewModel.getBalanceTransferOTPResponse();

        TransferResponseHandler transferResponseHandler = new TransferResponseHandler(this);
        // Observers use the fragment as lifecycle owner, so each response is handled only while
        // the fragment is at least started.
        response.observe(this, value -> transferResponseHandler.invoke((ApiResponse) value));

        LiveData otpResponse = (MutableLiveData) balanceTransferViewModel.getOnBalanceTransferOTPSubmitResponse();

        OtpSubmitResponseHandler otpSubmitResponseHandler = new OtpSubmitResponseHandler(this);
        otpResponse.observe(this, value -> otpSubmitResponseHandler.invoke((ApiResponse) value));
        m0_2 balanceTransferReceiver = new m0_2(balanceTransferViewModel);
        this.balanceTransferReceiver = balanceTransferReceiver;
        int appFlag = AppConstants.APP_FLAG;
        IntentFilter intentFilter = new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent");
        intentFilter.addAction("com.elvalio.dialer.dialpad_intent_filter");

        // The receiver listens for both the dashboard and the dialpad actions added to the filter
        // above.
        registerBroadcastReceiver(balanceTransferReceiver, intentFilter);
    }
}
