/*
 * Turns spinner picks into requests. A country pick records the ISO code and flag drawable, clears
 * the state and city choice and any listed offers, then asks for that country's states. A DID-type
 * pick stores the position as the API's social media flag and reloads the country list. It works
 * only through the public fields and methods of the AddDidFragment it holds.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.util.Country;
import country.CountryRegistry;

import timber.log.Timber;
import util.StringUtil;

public final class AddDidSpinnerListener implements ItemSelectionListener {
    public final AddDidFragment fragment;

    public AddDidSpinnerListener(AddDidFragment addDIDFragment) {
        Intrinsics.checkNotNullParameter(addDIDFragment, "addDIDFragment");
        this.fragment = addDIDFragment;
    }

    /**
     * Ignores negative positions and an empty country list. The same index reads countryIsoCodes
     * and the other parallel lists, so they must be as long as countryNames, which observer type 1
     * ensures by filling them together.
     */
    public final void onCountrySpinnerItemSelected(int i) {
        Timber.Forest.d(StringUtil.concat("onCountrySpinnerItemSelected: ", i), new Object[0]);
        AddDidFragment addDIDFragment = this.fragment;
        if (!addDIDFragment.countryNames.isEmpty() && i >= 0) {
            addDIDFragment.setLoading(true);
            addDIDFragment.clearAvailableDids();
            Object countryName = addDIDFragment.countryNames.get(i);
            Object countryIso = addDIDFragment.countryIsoCodes.get(i);
            addDIDFragment.selectedCountryIso = (String) countryIso;
            Country country = CountryRegistry.countryMap.get(addDIDFragment.selectedCountryIso);
            addDIDFragment.flagResId = country == null ? -1 : country.flagDrawableId;
            Object countryId = addDIDFragment.countryIds.get(i);
            Object countryCode = addDIDFragment.countryCodes.get(i);
            // Resetting here keeps the previous country's state, city and sub-prefix out of later
            // requests.
            addDIDFragment.selectedStateId = -1;
            addDIDFragment.selectedCityCode = -1;
            addDIDFragment.citySubPrefix = "";
            String selectedCountryIso = addDIDFragment.selectedCountryIso;
            Timber.d("sendStateListRequest: %s", selectedCountryIso);
            addDIDFragment.setLoading(true);
            addDIDFragment.viewModel.isCountryLoading.setValue(false);
            addDIDFragment.viewModel.isStateLoading.setValue(false);
            AddDidViewModel addDidViewModel = addDIDFragment.viewModel;
            // This is just the ISO code as a string, e.g. "US", and it keys the state request.
            String selectedCountryName = "" + selectedCountryIso;
            Intrinsics.checkNotNullParameter(selectedCountryName, "selectedCountryName");
            DIDApiV3.Companion.getAccess().getDIDStateList(selectedCountryName, new StateListListener(addDidViewModel, selectedCountryName, 0));
        }
    }

    /**
     * The position becomes a string such as "0" or "1" on the shared API companion. It is set
     * before requestCountryList, so it is already in place when that request is made.
     */
    public final void onDidTypeSpinnerItemSelected(int i) {
        Timber.Forest.d(StringUtil.concat("onDidTypeSpinnerItemSelected: ", i), new Object[0]);
        AddDidFragment addDIDFragment = this.fragment;
        addDIDFragment.setLoading(true);
        addDIDFragment.clearAvailableDids();
        DIDApiV3.Companion.setSocialMediaFlag(String.valueOf(i));
        addDIDFragment.requestCountryList();
        addDIDFragment.updateDidTypeSelection(i);
    }

}
