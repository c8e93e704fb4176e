/*
 * Validates and submits a recharge from the debit/credit card screen. submitRecharge checks
 * network access, NID verification, the email needed for Flutterwave and a non-empty amount in
 * that order, and stops with an alert at the first failure. The voucher type posts the entered
 * text as a card number to the add-fund endpoint. Every other type checks the amount against the
 * minimum and 1000, logs an analytics event and requests a nonce; ApiResponseCallback type 1 then
 * publishes the reply on the view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.elvalio.api.fileApi.ApiClient;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.Pair;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.data.api.PaymentApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoResponseCallback;
import com.elvalio.itelmobiledialer.ui.feature.rates.ApiResponseCallback;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;

import app.helper.AppUtils;
import io.MediaExtensionUtil;
import util.RechargeResultHandler;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class CardRechargeSubmitter {

    public final DebitCreditCardActivity activity;
    public final DebitCreditCardViewModel viewModel;

    public CardRechargeSubmitter(DebitCreditCardActivity activity, DebitCreditCardViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void submitRecharge() {
        DebitCreditCardActivity activity = this.activity;

        // These checks run before any input is read, so a user who is offline or unverified never
        // sees amount errors.
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.alert(R.string.no_internet_message);
            return;
        }

        if (!PreferenceDataManager.isNIDVerified()) {
            Locale locale = Locale.getDefault();
            String messageFormat = Supplier.getString(R.string.nid_verification_message);
            // Inserts the recharge label into the verification message, formatted with the default
            // locale.
            String format = MediaExtensionUtil.format(new Object[]{Supplier.getString(R.string.recharge)}, 1,
                    locale, messageFormat, "format(locale, format, *args)");
            activity.alert("", format, false, true);
            return;
        }

        DebitCreditCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The value of amountText is itself a MutableLiveData holding the typed string, hence
            // the two getValue calls.
            String enteredAmount = (String) ((MutableLiveData) viewModel.amountText.getValue()).getValue();
            String rechargeAmount;
            // A null entry becomes "0", which then goes through the same checks as any typed
            // amount.
            if (enteredAmount != null) {
                rechargeAmount = StringsKt.trim((CharSequence) enteredAmount).toString();
                if (rechargeAmount != null) {
                    // Removes the first literal occurrence of the 8-character text "^0+(?!$)"
                    int patternIndex = StringsKt.indexOf(rechargeAmount, "^0+(?!$)", 0, false);
                    if (patternIndex >= 0) {
                        int end = 8 + patternIndex;
                        // True only if the int addition overflowed.
                        if (end < patternIndex) {
                            throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index ("
                                    + patternIndex + ").");
                        }
                        rechargeAmount = new StringBuilder().append(rechargeAmount, 0, patternIndex)
                                .append((CharSequence) "").append(rechargeAmount, end, rechargeAmount.length())
                                .toString();
                    }
                    if (rechargeAmount == null) {
                        rechargeAmount = "0";
                    }
                } else {
                    rechargeAmount = "0";
                }
            } else {
                rechargeAmount = "0";
            }

            Timber.Forest.d("rechargeAmount %s", rechargeAmount);
            Timber.Forest.d("paymentType %s", String.valueOf(viewModel.getPaymentType().getValue()));

            Object paymentTypeValue = viewModel.getPaymentType().getValue();
            String paymentTypeStr = String.valueOf(paymentTypeValue);
            String flutterwaveType = ITelPaymentApiType.Flutterwave.type;

            // Flutterwave needs a stored email, and this check comes before any amount check.
            if (Objects.equals(paymentTypeStr, flutterwaveType) &&
                    TextUtils.isEmpty(PreferenceDataManager.getEmail())) {
                String msg = activity.getString(R.string.email_is_required_for_this_type_of_recharge);
                activity.alert(msg);
            } else if (rechargeAmount.length() == 0 || StringsKt.equals(rechargeAmount, ".", true)) {
                String msg = activity.getString(R.string.enter_valid_amount);
                activity.alert(msg);
            } else if (Objects.equals(String.valueOf(viewModel.getPaymentType().getValue()), ITelPaymentApiType.ITelCodeVoucher.type)) {
                RechargeResultHandler resultHandler = new RechargeResultHandler();
                resultHandler.activity = activity;
                // The titles are static fields, so they are shared by every RechargeResultHandler.
                RechargeResultHandler.errorTitle = activity.getString(R.string.error);
                RechargeResultHandler.successTitle = activity.getString(R.string.successful);

                Timber.Forest.d("rechargeAccountByCard ++");
                activity.showProgress(activity.getString(R.string.please_wait));
                HashMap hashMap = new HashMap();
                hashMap.put("type", "recharge");
                hashMap.put("paymentType", "1");
                hashMap.put("cardNo", rechargeAmount);
                ApiClient.getInstance().postInBackground("/api/addFundAPI.jsp?", hashMap, null,
                                new ProfileInfoResponseCallback(activity, 1, resultHandler, this));
            } else {
                double amount = 0.0d;
                try {
                    // Text that cannot be parsed leaves the amount at 0.0, which fails the range
                    // check unless the minimum is zero or below.
                    amount = Double.parseDouble(rechargeAmount);
                } catch (NumberFormatException ignored) {
                }

                int minimumRechargeAmount = Constants.MINIMUM_RECHARGE_AMOUNT;
                // The range is inclusive: with a minimum of 5, both 5 and 1000 pass while 4.99 and
                // 1000.01 are rejected.
                if (!(amount >= minimumRechargeAmount && amount <= 1000.0d)) {
                    String validStatementFormat = activity.getString(R.string.valid_recharge_amount);
                    String result = String.format(Locale.getDefault(), validStatementFormat, String.valueOf(minimumRechargeAmount), "1000");
                    activity.alert(result);
                } else {
                    activity.showProgress(activity.getString(R.string.please_wait));
                    String tag = "RechargeByCreditDebit";
                    String key = "username";
                    String username = PreferenceDataManager.getUserName();
                    AnalyticsLogger.getInstance(activity).logEvent(tag, new Pair(key, username));

                    Object amountValue = ((MutableLiveData) viewModel.amountText.getValue()).getValue();
                    // The nonce request carries the original text only trimmed, not the cleaned
                    // string, so " 50 " is sent as "50".
                    String amountForNonce = (amountValue != null) ? StringsKt.trim((CharSequence) (String) amountValue).toString() : "";
                    String paramKey = paymentTypeStr;
                    String nonceEndpoint = viewModel.getPaymentApiUrl();
                    // The reply arrives in ApiResponseCallback type 1, which publishes this amount
                    // with the same URL; the submit button is disabled right after the request is
                    // sent, and this method never turns it back on.
                    PaymentApi.makeNonceRequest(new ApiResponseCallback(1, viewModel, amountForNonce), paramKey, nonceEndpoint);

                    ((MutableLiveData) viewModel.enableSubmitButton.getValue()).setValue(Boolean.FALSE);
                }
            }
        }
    }
}
