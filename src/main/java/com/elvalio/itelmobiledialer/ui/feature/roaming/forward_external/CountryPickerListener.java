/*
 * Country-change listener for the country code picker; its onCountrySelected does nothing.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external;

import com.hbb20.CountryCodePicker;

public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public CountryPickerListener() {
    }

    @Override
    public void onCountrySelected() {
    }
}
