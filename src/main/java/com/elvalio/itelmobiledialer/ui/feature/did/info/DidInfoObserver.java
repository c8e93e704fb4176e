/*
 * One Observer for DIDInfoActivity whose type picks the job: 0 handles the BuyDidResponse of a
 * purchase, while 1, 2 and any other value format the monthly, quarterly and yearly cost labels.
 * Those labels are built from the activity's rate and setupCost fields and written back to its
 * view model. The rates must therefore be stored before these flags are observed.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.Currency;
import java.util.Locale;

public final class DidInfoObserver implements Observer {

  public final int type;
  public final DIDInfoActivity activity;

  public DidInfoObserver(DIDInfoActivity activity, int index) {
    this.type = index;
    this.activity = activity;
  }

  @Override
  public void onChanged(Object object) {
    DIDInfoActivity context = this.activity;
    switch (this.type) {
      case 0:
        {
          BuyDidResponse response = (BuyDidResponse) object;
          // Progress is dismissed first, even for a null response, matching the showProgress in
          // BuyDidClickListener.
          context.dismissProgress();
          if (response != null) {
            if (response.isSuccess) {

              context.toastLong(String.format(
                  Locale.getDefault(),
                  context.getString(R.string.any_successful),
                  "DID " + context.purchaseType.getType()));

              // Success reports RESULT_OK to the caller and closes the screen. A failure keeps the
              // screen open with an alert naming the purchase type and the response text.
              context.setResult(Activity.RESULT_OK);
              context.finish();
            } else {
              context.alert(String.format(
                  Locale.getDefault(),
                  context.getString(R.string.did_action_failed),
                  context.purchaseType.getType(),
                  response.response));
            }
          }
        }

        return;
      case 1:
        boolean isSuccess = (Boolean) object;
        // Nothing is written when the flag is false, so the labels keep their previous values.
        if (isSuccess) {

          // The recurring cost uses the currency code from preferences, while the setup cost below
          // uses its symbol from java.util.Currency; for example, USD gives $ in a US default
          // locale.
          context.viewModel.monthlyCostLabel.setValue(String.format(
              Locale.getDefault(),
              context.getString(R.string.only_cost),
              context.monthlyRate,
              PreferenceDataManager.getCurrency()));

          context.viewModel.setupCostLabel.setValue(String.format(
              Locale.getDefault(),
              context.getString(R.string.one_time_cost),
              Currency.getInstance(PreferenceDataManager.getCurrency()).getSymbol(),
              context.setupCost));
        }
        return;
      case 2:
        boolean isError = (Boolean) object;
        if (isError) {

          // The quarterly rate fills the forwarding labels, with the same setup cost as the other
          // cases.
          context.viewModel.forwardingCostLabel.setValue(String.format(
              Locale.getDefault(),
              context.getString(R.string.only_cost),
              context.quarterlyRate,
              PreferenceDataManager.getCurrency()));

          context.viewModel.forwardingSetupCostLabel.setValue(String.format(
              Locale.getDefault(),
              context.getString(R.string.one_time_cost),
              Currency.getInstance(PreferenceDataManager.getCurrency()).getSymbol(),
              context.setupCost));
        }

        return;
      default:
        // Types other than 0, 1 and 2 land here and format the yearly rate into the local labels.
        boolean isVisible = (Boolean) object;
        if (isVisible) {

          context.viewModel.localCostLabel.setValue(String.format(
              Locale.getDefault(),
              context.getString(R.string.only_cost),
              context.yearlyRate,
              PreferenceDataManager.getCurrency()));

          context.viewModel.localSetupCostLabel.setValue(String.format(
              Locale.getDefault(),
              context.getString(R.string.one_time_cost),
              Currency.getInstance(PreferenceDataManager.getCurrency()).getSymbol(),
              context.setupCost));
        }

    }
  }
}
