/*
 * Checks the card number field as the user types and sets its background to the valid or invalid
 * style. It also regroups the digits into blocks of four separated by dashes, writing straight
 * into CreditCardActivity's binding.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

final class CardNumberWatcher implements TextWatcher {
    final CreditCardActivity activity;

    CardNumberWatcher(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        // The check runs on the digits with the dashes stripped, so "4111-1111-1111-1111" is
        // judged as its 16 digits.
        input = input.replaceAll("-", "");
        if (input.length() >= 13 && CardValidator.isValidNumber(input)) {
            activity.binding.cardNumberInput.setBackgroundResource(R.drawable.input_area_background_design);
        } else {
            activity.binding.cardNumberInput.setBackgroundResource(R.drawable.invalid_input_area_background_design);
        }

        // Deletions skip regrouping. Otherwise backspacing over the dash in "4111-" would regroup
        // "4111" straight back to "4111-".
        if (count < before) return;
        // Detached while setText runs so that the rewrite does not call this method again.
        activity.binding.cardNumberInput.removeTextChangedListener(this);
        StringBuilder outText = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            outText.append(c);
            // A dash follows the 4th, 8th and 12th digits. Typing a 12th digit therefore already
            // shows a trailing dash.
            if (i == 3 || i == 7 || i == 11) {
                outText.append("-");
            }
        }
        activity.binding.cardNumberInput.setText(outText.toString());
        activity.binding.cardNumberInput.setSelection(activity.binding.cardNumberInput.length());
        activity.binding.cardNumberInput.addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
