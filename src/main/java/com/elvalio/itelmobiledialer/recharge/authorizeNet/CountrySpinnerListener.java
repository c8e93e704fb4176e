/*
 * Keeps the activity's countryName and countryCode in step with the country spinner's selection.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.view.View;
import android.widget.AdapterView;

import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;

final class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    final CreditCardActivity activity;

    CountrySpinnerListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes CountryData.getCountryNames(), the same list CreditCardActivity gives
        // the spinner adapter, so it names the item on screen. countryMap then supplies the code.
        activity.countryName = (String) CountryData.getCountryNames().get(position);
        Country country = CountryData.countryMap.get(activity.countryName);
        activity.countryCode = country.code;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
