/*
 * Sets the expiry field's background from isExpiryValid and inserts a slash after the first two
 * digits, so typed "0830" reads "08/30".
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

final class ExpiryWatcher implements TextWatcher {
    final CreditCardActivity activity;

    ExpiryWatcher(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        // The check sees the text as typed, before the slash is reinserted.
        if (CreditCardActivity.isExpiryValid(input)) {
            activity.binding.expiryDateInput.setBackgroundResource(R.drawable.input_area_background_design);
        } else {
            activity.binding.expiryDateInput.setBackgroundResource(R.drawable.invalid_input_area_background_design);
        }

        // Deletions skip reformatting, so backspacing over the slash in "08/" is not immediately
        // undone.
        if (count < before) return;
        activity.binding.expiryDateInput.removeTextChangedListener(this);
        StringBuilder outText = new StringBuilder();
        // Existing slashes are stripped first so that rerunning does not double them: "08/3"
        // becomes "083", then "08/3" again.
        input = input.replace("/", "");
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            outText.append(c);
            // The slash follows the second digit, so typing "08" already shows "08/".
            if (i == 1) {
                outText.append("/");
            }
        }
        activity.binding.expiryDateInput.setText(outText.toString());
        activity.binding.expiryDateInput.setSelection(activity.binding.expiryDateInput.length());
        activity.binding.expiryDateInput.addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
