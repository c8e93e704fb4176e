package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpStepRunnable;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpViewModel;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmTopUpActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;

import app.topup.TopUpViewModel;

/**
 * The sign-up screen's receiver of the service's sign-up results (R8 moved it here): the switch's
 * acknowledgement opens the OTP page, success restarts the signalling and goes on as after any
 * sign-up, a failure shows the failure dialog. Also the mobile top-up screen's receiver of the
 * top-up lists and answers.
 */
public final class k0_2 extends BroadcastReceiver {
    public final SignUpActivity activity;
    public final SignUpViewModel viewModel;

    public k0_2(SignUpActivity activity, SignUpViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public MobileTopUpActivity topUpActivity;
    public TopUpViewModel topUpViewModel;

    public k0_2(MobileTopUpActivity activity, TopUpViewModel viewModel) {
        this(null, (SignUpViewModel) null);
        this.topUpActivity = activity;
        this.topUpViewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (topUpActivity != null) {
            onTopUpReceive(intent);
            return;
        }
        // SMS_RECEIVED: what the screen read from an SMS is not in the tree.
        String requestType = intent.getStringExtra("requesttype");
        if ("sms_ack".equalsIgnoreCase(requestType)) {
            this.activity.hideProgress();
            this.activity.mainHandler.post(new SignUpStepRunnable(this.activity, 2));
        } else if ("success".equalsIgnoreCase(requestType)) {
            this.activity.sendDialerBroadcast("restart_sip_provider", "");
            this.activity.navigateAfterSignUp();
        } else if (intent.hasExtra("failed") || "failed".equalsIgnoreCase(requestType) || "unsuccessful".equalsIgnoreCase(requestType)) {
            this.activity.hideProgress();
            this.activity.showSignUpFailedDialog();
        }
    }

    public void onTopUpReceive(Intent intent) {
        MobileTopUpActivity activity = topUpActivity;
        TopUpViewModel viewModel = topUpViewModel;
        Connector connector = activity.connector;
        // Each list goes to the spinner the binding wires for it: the countries to the one
        // whose choice is selectedCountryIndex, the operators to the one whose choice asks
        // for their amounts, the amounts to the one whose choice is the amount.
        Connector.dialog.dismiss();
        String action = String.valueOf(intent.getAction());
        if (action.endsWith(".TOP_UP_COUNTRY_LIST")) {
            viewModel.typeError.setValue(MobileTopUpActivity.names(connector.countryListResponse.getCountryList()));
        } else if (action.endsWith(".TOP_UP_OPERATOR_LIST")) {
            viewModel.amountError.setValue(MobileTopUpActivity.names(connector.operatorListResponse.getOperatorList()));
        } else if (action.endsWith(".TOP_UP_AMOUNT_LIST")) {
            viewModel.countryError.setValue(connector.amountListResponse.getAmountList());
            viewModel.isBusy.setValue(Boolean.TRUE);
        } else if (action.endsWith(".TOP_UP_AMOUNT") && TopUpEngine.BALANCE_AVAILABLE.equals(connector.amountResponse.getBalanceStatus())) {
            // The confirm screen sends the top-up; its success closes this screen too.
            Intent confirm = new Intent(activity, ConfirmTopUpActivity.class)
                    .putExtra("mobile", String.valueOf(viewModel.countryText.getValue()))
                    .putExtra("country_index", viewModel.selectedCountryIndex)
                    .putExtra("service_index", viewModel.selectedTypeIndex)
                    .putExtra("opeartor_index", activity.state);
            activity.startActivityForResult(confirm, TopUpEngine.CONFIRM_REQUEST);
        } else if (action.endsWith(".TOP_UP_AMOUNT")) {
            activity.toastLong(connector.amountResponse.getStatusMessage());
        } else {
            activity.toastShort(R.string.failed_to_communicate_with_the_server);
        }
    }
}
