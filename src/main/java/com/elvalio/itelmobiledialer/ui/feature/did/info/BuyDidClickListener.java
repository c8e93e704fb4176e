/*
 * Handles the confirm button of the dialog built by DIDInfoActivity.showPurchaseConfirmation. It
 * closes the dialog and, with a network, shows progress and starts either a buy through the view
 * model or a renew/subscribe through DIDApiV3, chosen by the activity's purchaseType. Outcomes
 * arrive as BuyDidResponse values on the view model's buy response LiveData, where DidInfoObserver
 * type 0 dismisses the progress.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info;

import android.content.DialogInterface;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.model.did.DIDV3;

import kotlin.Unit;

import timber.log.Timber;

public final class BuyDidClickListener implements DialogInterface.OnClickListener {

  public final DIDInfoActivity activity;
  public final int period;

  public BuyDidClickListener(DIDInfoActivity activity, int period) {
    this.activity = activity;
    this.period = period;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DIDInfoActivity context = this.activity;
    final int selectedPeriod = this.period;

    dialog.dismiss();

    // Offline, only an alert is shown and no progress is started.
    if (!Util.isNetworkAvailable(context)) {
      context.alert(context.getString(R.string.error), context.getString(R.string.noInternetMessage), false);
    } else {
      context.showProgress(context.getString(R.string.pleaseWaitAMoment));
      try {
        Unit result = null;
        if (context.purchaseType == DIDApiV3.PURCHASE_TYPE.BUY_DID) {
          context.viewModel.buyDID2(
              context.didInfo.getDidID(),
              context.didInfo.getCountryISO2(),
              context.didInfo.getDidOwner(),
              selectedPeriod,
              context.didInfo.getDidNumber());
        } else {
          DidInfoViewModel didInfoViewModel = context.viewModel;
          DIDV3 didInfo = context.didInfo;

          if (didInfo != null) {
            DIDApiV3.Companion.getAccess().renewOrSubscribeDID(
                didInfo.getDidNumber(),
                1,
                selectedPeriod,
                DIDApiV3.DID_TYPE.FORWARDING_DID,
                new DidInfoApiCallback(didInfoViewModel, 1));
            // Stays null only when didInfo is null, which triggers the invalid-request response
            // below.
            result = Unit.INSTANCE;
          }
          // No DID to renew: report the request as invalid
          if (result == null) {
            didInfoViewModel.getBuyDIDApiResponse().setValue(new BuyDidResponse("Invalid request", false));
          }
        }
      } catch (Exception ex) {
        // Any exception still posts a failed response, so the observer dismisses the progress
        // shown above.
        Timber.e("buyDIDApiRequest %s", ex.getMessage());
        context.viewModel.getBuyDIDApiResponse().setValue(new BuyDidResponse("Invalid request", false));
      }
    }
  }
}
