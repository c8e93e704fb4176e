/*
 * Shows a DID passed in the "did" intent extra with its prices, and confirms buying or renewing
 * it. onCreate copies the DIDV3 fields into DidInfoViewModel LiveData, stores the rates and
 * registers DidInfoObserver instances. Types 1 to 3 turn the monthly, quarterly and yearly rates
 * into cost labels, and type 0 handles the purchase result. showPurchaseConfirmation builds an
 * HTML confirm dialog whose OK button runs BuyDidClickListener, which reads purchaseType, didInfo
 * and viewModel from this activity's public fields.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.state.AppConfig;
import app.ui.binding.DidInfoBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.util.Country;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidServiceType;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidUtils;

import country.CountryRegistry;

import androidx.core.text.HtmlCompat;

import toolbar.ToolbarHelper;

import java.util.Locale;

import timber.log.Timber;

import ui.settings.notification.GenericDismissListener;

public class DIDInfoActivity extends BaseDialerActivity {

  public static final int DEFAULT_REQUEST = 0;

  public DidInfoViewModel viewModel;
  public DidInfoBinding binding;
  public Intent intent;
  public DIDV3 didInfo;
  /**
   * Rates are copied from didInfo in onCreate and stay null when no "did" extra was given;
   * DidInfoObserver formats them into labels.
   */
  public Double monthlyRate;
  public Double quarterlyRate;
  public Double yearlyRate;
  public Double setupCost;
  /**
   * BUY_DID unless the intent carries a "purchaseType" extra; it decides whether the setup cost is
   * added and which request BuyDidClickListener sends.
   */
  public DIDApiV3.PURCHASE_TYPE purchaseType = DIDApiV3.PURCHASE_TYPE.BUY_DID;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_didinfo);
    ToolbarHelper.setupToolbar(this, getString(R.string.buy_number_did), true);

    viewModel = new ViewModelProvider(this).get(DidInfoViewModel.class);
    binding.setViewModel(viewModel);
    binding.setPresenter(new ActivityHolder(this));
    binding.setLifecycleOwner(this);

    intent = getIntent();

    didInfo = (DIDV3) intent.getSerializableExtra("did");
    // Without a "did" extra all detail fields are skipped; only the purchase type and the result
    // observer are set up.
    if (didInfo != null) {
      Country country = CountryRegistry.countryMap.get(didInfo.getCountryISO2());
      // -1 marks an ISO2 code missing from CountryRegistry.countryMap.
      viewModel.getEmptyValue().setValue(country == null ? -1 : country.flagDrawableId);
      viewModel.isBuying().setValue(didInfo.getNeedVerification());
      Timber.d("getDidNumber: %s, getDidPrefix: %s", didInfo.getDidNumber(), didInfo.getDidPrefix());
      // Fall back to the prefix when there is no number and make sure it starts with '+'
      String didNumber = didInfo.getDidNumber();
      String didPrefix = didInfo.getDidPrefix() + "";
      if (TextUtils.isEmpty(didNumber)) {
        didNumber = didPrefix;
      }
      // An empty or null number falls back to the prefix above, and a plus is added when missing:
      // 15551234 becomes +15551234, while +447700 is kept as is.
      String number = !didNumber.startsWith("+") ? "+".concat(didNumber) : didNumber;
      viewModel.numberText.setValue(DidUtils.formatDidNumber(number));
      viewModel.getStatusLabel().setValue(didInfo.getVerificationStatus());
      viewModel.isEnabled.setValue(didInfo.getVerificationStatus().equals("Expired"));
      viewModel.getStatusText().setValue(DidUtils.getStatusColor(didInfo.getVerificationStatus()));
      String expiryText = DidUtils.getExpiryText(didInfo.getExpireTimestamp(), didInfo.getExpireAfterInSec());
      String[] texts = expiryText.split(":");
      // Expiry text holding a colon splits into label and value, so "Label:Value" sets both and
      // any further colon-separated parts are dropped. Text without a colon falls back to the raw
      // expire date.
      if (texts.length > 1) {
        viewModel.getExpiryDateLabel().setValue(texts[0]);
        viewModel.getExpiryDateText().setValue(texts[1]);
      } else {
        viewModel.getExpiryDateText().setValue(didInfo.getExpireDate());
      }
      DidServiceType serviceType = DidUtils.getServiceType(didInfo.getDidServiceType());
      viewModel.getStatusTextColor().setValue(serviceType.getCallColor());
      viewModel.getStatusIconColor().setValue(serviceType.getSmsColor());
      viewModel.getStatusIcon().setValue(serviceType.getCallDrawable());
      viewModel.getActionIcon().setValue(serviceType.getSmsDrawable());
      monthlyRate = didInfo.getMonthlyRate();
      quarterlyRate = didInfo.getQuarterlyRate();
      yearlyRate = didInfo.getYearlyRate();
      setupCost = didInfo.getSetupCost();
      // Each flag is true only for a non-null rate above zero. Setting the flags before observing
      // them means each observer receives the current value once the activity is started.
      viewModel.isSuccess.setValue(monthlyRate != null && monthlyRate > 0);
      viewModel.isError.setValue(quarterlyRate != null && quarterlyRate > 0);
      viewModel.isVisible.setValue(yearlyRate != null && yearlyRate > 0);
      viewModel.isSuccess.observe(this, new DidInfoObserver(this, 1));
      viewModel.isError.observe(this, new DidInfoObserver(this, 2));
      viewModel.isVisible.observe(this, new DidInfoObserver(this, 3));
    }

    if (intent.hasExtra("purchaseType")) {
      purchaseType = (DIDApiV3.PURCHASE_TYPE) intent.getSerializableExtra("purchaseType");
      Timber.d("getIntent purchaseType: %s", purchaseType);
    }
    viewModel.isLoading.setValue(purchaseType == DIDApiV3.PURCHASE_TYPE.BUY_DID);
    // Registered whether or not didInfo was given, so any request result reaches DidInfoObserver
    // type 0.
    viewModel.getBuyDIDApiResponse().observe(this, new DidInfoObserver(this, 0));
  }

  /**
   * Expects didInfo and, for BUY_DID, setupCost to be set by onCreate. Only a purchase adds the
   * one-time setup cost: a rate of 5.0 with a setup cost of 2.0 shows 7.0, while a renewal shows
   * the rate alone.
   */
  public void showPurchaseConfirmation(int period, double rate) {
    double cost = rate;
    if (purchaseType == DIDApiV3.PURCHASE_TYPE.BUY_DID) {
      cost = rate + DIDInfoActivity.this.setupCost;
    }
    String message =
        String.format(
            Locale.getDefault(),
            DIDInfoActivity.this.getString(R.string.buy_did_msg),
            purchaseType.getType(),
            cost,
            Util.getCurrency());
    if (purchaseType == DIDApiV3.PURCHASE_TYPE.BUY_DID) {
      if (AppConfig.showPaymentWarning) {
        // Breaks are HTML tags because the message is rendered with HtmlCompat.fromHtml, which
        // collapses plain line breaks.
        message += "<br><br>";
        String string = DIDApiV3.Companion.isSocialDid() ? getString(R.string.important_warning_for_payment_social) :
            getString(R.string.important_warning_for_payment);

        message +=
            String.format(
                Locale.getDefault(),
                string,
                AppContext.getAccess().getName());
      }
      if (didInfo.getNeedVerification()) {
        // CRLF in the restriction message becomes <br> so its lines survive the HTML rendering.
        message += "<br><br><b>Address Verification Required:</b> "
            + (didInfo.getRestrictionMsg() + "").replace("\r\n", "<br>");
      }
    }

    // OK hands the chosen period to BuyDidClickListener, which sends the request.
    getDialogBuilder()
        .setTitle(R.string.are_you_sure)
        .setMessage(HtmlCompat.fromHtml(message, 0))
        .setPositiveButton(R.string.ok_button, new BuyDidClickListener(this, period))
        .setNegativeButton(R.string.button_cancel, new GenericDismissListener(6))
        .create()
        .show();
  }

  @Override
  public void onDestroy() {
    if (binding != null) binding = null;
    super.onDestroy();
  }
}
