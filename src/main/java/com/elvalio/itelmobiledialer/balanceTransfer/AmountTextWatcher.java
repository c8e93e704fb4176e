/*
 * Keeps the submit button in step with the form whenever the amount field changes, enabling and
 * restyling it only while both the receiver and the amount fields hold text. It reads both fields
 * straight from the activity rather than from the edited text, so it reaches the same state as the
 * receiver field's watcher.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

 /* 
            //Amount text watcher
             */
final class AmountTextWatcher implements TextWatcher {
    final BalanceTransferWithOTPActivity activity;

    AmountTextWatcher(BalanceTransferWithOTPActivity activity) {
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
        // Example: receiver "01711" with amount "50" enables the button; deleting the amount then
        // disables it.
        if (activity.receiverInput.getText().toString().length() > 0 && activity.amountInput.getText().toString().length() > 0) {
            activity.submitButton.setEnabled(true);
            activity.submitButton.setBackgroundResource(R.drawable.ic_continue_up);
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.white));
        } else if (activity.receiverInput.getText().toString().length() == 0 || activity.amountInput.getText().toString().length() == 0) {
            // The else-if test is the exact negation of the first one, so one branch always runs
            // and the button's style never lags behind the fields.
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackgroundResource(R.drawable.ic_continue_down);
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.appBlue));
        }
    }
}
