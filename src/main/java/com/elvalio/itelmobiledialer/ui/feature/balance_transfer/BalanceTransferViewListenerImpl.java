/*
 * Click handler for the balance transfer layout. An amount choice writes its text into the view
 * model; submit runs a chain of checks, each ending in an alert when it fails, and only a valid
 * transfer reaches a yes/no confirmation whose yes runs SubmitTransferAction.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.DataUtil;
import com.solnetro.base.util.KeyBoard;

import app.gps.GpsServiceProvider;

import app.helper.AppUtils;

import io.MediaExtensionUtil;

import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public final class BalanceTransferViewListenerImpl implements BalanceTransferCallbacks {

    public final BalanceTransferFragment fragment;

    public BalanceTransferViewListenerImpl(BalanceTransferFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRequestAmountClick(CharSequence amount) {
        Timber.d("onRequestAmountClick: " + amount);
        // The tapped amount's text replaces whatever amount was typed.
        fragment.getViewModel().getAmount().setValue(amount.toString());
    }

    public final void onTransferSubmitClick() {
        Timber.d("onTransferSubmitClick called...");
        ViewDataBinding dataBinding = fragment.binding;
        // Hidden first, on every path, before any alert appears.
        KeyBoard.hideKeyBoard(dataBinding.getRoot());
        // Check order: undetected country, then NID verification, then self-transfer, then amount;
        // the first failing check shows its alert and stops.
        if (GpsServiceProvider.isCountryUndetected()) {
            AppUtils.showGpsAlert(fragment.requireActivity());
            return;
        }
        if (PreferenceDataManager.isNIDVerified()) {
            // String.valueOf turns an unset receiver number into the text "null", so the
            // comparison is always against a string.
            if (Objects.equals(fragment.getViewModel().getUserName(), String.valueOf(fragment.getViewModel().getReceiverNumber().getValue()))) {
                BalanceTransferFragment balanceTransferFragment = fragment;
                String title = balanceTransferFragment.getString(R.string.balanceTransfer);
                String message = balanceTransferFragment.getString(R.string.cannotTransferToOwnAccount);
                fragment.alert(title, message, false, false);
            } else {
                fragment.getViewModel();
                // An unset amount becomes "null" here, which fails to parse and so counts as
                // invalid.
                String amount = String.valueOf(fragment.getViewModel().getAmount().getValue());
                Timber.d("isValidAmount ".concat(amount));
                boolean isValidAmount;
                try {
                    // Only a positive number passes: "50" is valid, while "0", "-5" and "abc" are
                    // not, the last through the NumberFormatException.
                    isValidAmount = Double.parseDouble(amount) > 0.0;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    isValidAmount = false;
                }
                if (isValidAmount) {
                    BalanceTransferFragment balanceTransferFragment2 = fragment;
                    String confirmTitle = balanceTransferFragment2.getString(R.string.confirm_title);
                    String messageBody = balanceTransferFragment2.getString(R.string.balance_transfer_message_body);
                    // The amount, formatted with its currency by DataUtil, is the single argument
                    // given for the confirmation body.
                    String confirmMessage = MediaExtensionUtil.format(
                            new Object[]{DataUtil.getAmountWithCurrency(String.valueOf(fragment.getViewModel().getAmount().getValue()))}, 1,
                            messageBody, "format(format, *args)");
                    String yes = balanceTransferFragment2.getString(R.string.yes);
                    SubmitTransferAction onYes = new SubmitTransferAction(balanceTransferFragment2);
                    String no = balanceTransferFragment2.getString(R.string.no);
                    // Declining runs NoOpAction; only yes runs SubmitTransferAction for this
                    // fragment.
                    fragment.alert(confirmTitle, confirmMessage, false, yes, onYes, no,
                            NoOpAction.INSTANCE);
                } else {
                    BalanceTransferFragment balanceTransferFragment4 = fragment;
                    String invalidTitle = balanceTransferFragment4.getString(R.string.balanceTransfer);
                    String invalidMessage = balanceTransferFragment4.getString(R.string.invalidAmount);
                    fragment.alert(invalidTitle, invalidMessage, false, false);
                }
            }
        } else {
            Locale locale = Locale.getDefault();
            String nidMessage = Supplier.getString(R.string.nid_verification_message);
            // Without NID verification the alert has an empty title and a message built from the
            // verification text with the feature name as its one argument, formatted in the
            // default locale.
            fragment.alert("",
                    MediaExtensionUtil.format(new Object[]{Supplier.getString(R.string.balanceTransfer)}, 1, locale,
                            nidMessage, "format(locale, format, *args)"), false, true);
        }
    }
}
