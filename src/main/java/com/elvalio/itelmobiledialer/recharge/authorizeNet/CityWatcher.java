/*
 * Sets the city field's background to the valid or invalid style on every edit. It also keeps the
 * trimmed text in the activity's city field, using the same isCityValid rule that submit applies.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

final class CityWatcher implements TextWatcher {
    final CreditCardActivity activity;

    CityWatcher(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed before the check, so "Ely " counts as 3 characters and fails, while "Bath"
        // passes the more-than-three rule.
        activity.city = s.toString().trim();
        if (CreditCardActivity.isCityValid(activity.city)) {
            activity.binding.cityInput.setBackgroundResource(R.drawable.input_area_background_design);
        } else {
            activity.binding.cityInput.setBackgroundResource(R.drawable.invalid_input_area_background_design);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
