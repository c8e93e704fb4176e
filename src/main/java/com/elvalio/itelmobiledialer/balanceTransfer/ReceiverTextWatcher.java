/*
 * Re-evaluates the submit button whenever the receiver field changes, including when addContact
 * fills it from the picker. It reads both fields from the activity, so the result matches the
 * amount watcher's: enabled with the active style only while both fields hold text.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

/* 
            //Receiver text watcher
             */
final class ReceiverTextWatcher implements TextWatcher {
    final BalanceTransferWithOTPActivity activity;

    ReceiverTextWatcher(BalanceTransferWithOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Example: an empty receiver with amount "100" fails this test and falls through to the
        // disabling branch.
        if (activity.receiverInput.getText().toString().length() > 0 && activity.amountInput.getText().toString().length() > 0) {
            activity.submitButton.setEnabled(true);
            activity.submitButton.setBackgroundResource(R.drawable.ic_continue_up);
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.white));
        } else if (activity.receiverInput.getText().toString().length() == 0 || activity.amountInput.getText().toString().length() == 0) {
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackgroundResource(R.drawable.ic_continue_down);
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.appBlue));
        }
    }
}
