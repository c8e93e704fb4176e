/*
 * Sets the postal code field's background on every edit. It uses the same isPostalCodeValid rule
 * as submit, whose required length depends on UserSession's postal code type.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

final class PostalCodeWatcher implements TextWatcher {
    final CreditCardActivity activity;

    PostalCodeWatcher(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw text is passed, and isPostalCodeValid trims it itself, so " 12345 " counts as
        // five characters.
        if (CreditCardActivity.isPostalCodeValid(s.toString())) {
            activity.binding.postalCodeInput.setBackgroundResource(R.drawable.input_area_background_design);
        } else {
            activity.binding.postalCodeInput.setBackgroundResource(R.drawable.invalid_input_area_background_design);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
