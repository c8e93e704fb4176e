/*
 * Runs the screen for starting a mobile top-up. onCreate binds the layout to a TopUpViewModel and
 * to a TopUpScreenState built over it, turns on the operator field and turns off type and amount,
 * then queues a CountryRequestTask on Executor. Replies come in as broadcasts to topUpReceiver. It
 * receives them only between onResume, which registers it for six top-up actions, and onPause,
 * which unregisters it, so those two calls must stay paired. A result for request code 12322 with
 * RESULT_OK closes the screen.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.mobile;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.google.android.gms.common.api.internal.k0_2;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.NameID;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmTopUpActivity;

import app.ui.binding.FormBinding;

import app.topup.CountryRequestTask;
import app.topup.TopUpScreenState;
import app.topup.TopUpViewModel;

import toolbar.ToolbarHelper;

import java.util.ArrayList;

import timber.log.Timber;

public class MobileTopUpActivity extends BaseDialerActivity {
	public static final int DEFAULT_CODE = 0;

	/**
	 * Built in onCreate from this activity and the view model, and registered in onResume, so it
	 * must exist before the first onResume.
	 */
	public k0_2 topUpReceiver;
	public Connector connector = null;

	public TopUpViewModel viewModel;
	public int state;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_top_up);

		viewModel = new ViewModelProvider(this).get(TopUpViewModel.class);
		binding.setPrimaryCallback(viewModel);
		binding.setSecondaryCallback(new TopUpScreenState(this, viewModel));
		binding.setLifecycleOwner(this);

		ToolbarHelper.setup(this, getString(R.string.mtu_button_new_topup), true);
		connector = Connector.getInstance(this);

		topUpReceiver = new k0_2(this, viewModel);

		viewModel.isOperatorEnabled.setValue(true);
		viewModel.isTypeEnabled.setValue(false);
		viewModel.isAmountEnabled.setValue(false);

		Executor.ex(new CountryRequestTask(this, 0));
	}

	/**
	 * Maps each NameID to its name and keeps the list order: items named A and B give [A, B]. An
	 * empty list gives an empty list, and a null list throws NullPointerException in the loop.
	 */
	public static ArrayList<String> names(ArrayList<NameID> list) {
		ArrayList<String> names = new ArrayList<>();
		for (NameID item : list) {
			names.add(item.getName());
		}
		return names;
	}

	@Override
	public final void onActivityResult(int requestCode, final int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		// The request code and RESULT_OK must both match, so a cancelled or unrelated result
		// leaves the screen open.
		if (requestCode == 12322 && responseCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public final Dialog onCreateDialog(final int id) {
		getDialogBuilder();
		throw null;
	}

	@Override
	public final void onPause() {
		// Unregistered before super so that no broadcast reaches the receiver once the screen is
		// paused; this pairs with the registration in onResume.
		unregisterReceiver(topUpReceiver);
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// The filter is rebuilt on every resume, and an action not listed here never reaches
		// topUpReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.elvalio.itelmobiledialer.topup.LOGIN_FAILED");
		filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_COUNTRY_LIST");
		filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_OPERATOR_LIST");
		filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT_LIST");
		filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_AMOUNT");
		filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_REQUEST_FAILED");
		registerBroadcastReceiver(
				topUpReceiver,
				filter
		);
	}

	@Override
	public final void handleBackPressed() {
		// Connector.dialog is reached through the class, so one shared dialog is dismissed before
		// the default back handling runs.
		Connector.dialog.dismiss();
		super.handleBackPressed();
	}

	/**
	 * Click handler that copies a Button's label into textInput, so a button reading 10 sets "10".
	 * A view that is not a Button throws ClassCastException, which is caught and only logged as a
	 * warning.
	 */
	public void putQuickAmount(View view) {
		try {
			String amount = ((Button) view).getText().toString();
			viewModel.textInput.setValue(amount);
		} catch (Exception e) {
			Timber.w(e);
		}
	}
}
