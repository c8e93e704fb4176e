/*
 * Refreshes the roaming-details view model from its cached roaming DID each time it runs. The
 * expiry date decides whether the forwarding text is set, and the DID number drives both the
 * status value and a country lookup. changeForwardingInUi runs last in every case. Because it
 * calls MutableLiveData.setValue, run must execute on the main thread, which setValue asserts.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.gson.Gson;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.util.Country;

import country.CountryRegistry;

import java.util.ArrayList;

import timber.log.Timber;

public final class CountryInfoUpdater implements Runnable {
    public final RoamingDetailsViewModel viewModel;
    public final String message;

    public CountryInfoUpdater(RoamingDetailsViewModel roamingDetailsViewModel, String message) {
        this.viewModel = roamingDetailsViewModel;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MutableLiveData forwardingStatus;
        Timber.Tree logTree = Timber.Forest;
        Object[] args = new Object[1];
        Gson gson = new Gson();
        RoamingDetailsViewModel roamingDetailsViewModel = this.viewModel;
        args[0] = gson.toJson(roamingDetailsViewModel.getRoamingDidInfo()).toString();
        logTree.d("did :%s", args);
        DIDV3 did = roamingDetailsViewModel.getRoamingDidInfo();
        // When there is no DID or no expiry date, forwardingText keeps its previous value and
        // message is not shown.
        if ((did != null ? did.getExpireDate() : null) != null) {
            roamingDetailsViewModel.getForwardingText().setValue(this.message);
        }
        DIDV3 did2 = roamingDetailsViewModel.getRoamingDidInfo();
        if ((did2 != null ? did2.getDidNumber() : null) != null) {
            StringBuilder sb = new StringBuilder("+");
            forwardingStatus = roamingDetailsViewModel.forwardingStatus;
            DIDV3 did3 = roamingDetailsViewModel.getRoamingDidInfo();
            forwardingStatus.setValue(sb.append(did3 != null ? did3.getDidNumber() : null).toString());
            StringBuilder sb2 = new StringBuilder("+");
            DIDV3 did4 = roamingDetailsViewModel.getRoamingDidInfo();
            // The country ISO is derived from the '+'-prefixed form of the DID number, the same
            // string posted to forwardingStatus just above.
            String countryISOFromNumber = Util.getCountryISOFromNumber(sb2.append(did4 != null ? did4.getDidNumber() : null).toString());
            ArrayList countries = CountryRegistry.countries;
            ArrayList matchingCountries = new ArrayList();
            // Scans the whole registry and collects every country whose isoCode equals the derived
            // code, but only the first match is used below. A null derived code never matches, so
            // it falls to the no-flag branch.
            for (Object obj : countries) {
                Object country = obj;
                if (((Country) country).isoCode.equals(countryISOFromNumber)) {
                    matchingCountries.add(country);
                }
            }
            roamingDetailsViewModel.isLoading.setValue(Boolean.TRUE);
            boolean hasCountry = !matchingCountries.isEmpty();
            // Here errorMessage carries a drawable resource id for the country flag, and
            // renewalText carries the country name.
            MutableLiveData flagData = roamingDetailsViewModel.errorMessage;
            if (hasCountry) {
                roamingDetailsViewModel.getRenewalText().setValue(((Country) matchingCountries.get(0)).name);
                flagData.setValue(Integer.valueOf(((Country) matchingCountries.get(0)).flagDrawableId));
            } else {
                flagData.setValue(Integer.valueOf(R.drawable.noflag));
            }
            Timber.Tree logTree2 = Timber.Forest;
            logTree2.d("ajura NumberISO:%s", countryISOFromNumber);
            logTree2.d("ajura countryInfo:%s", matchingCountries);
        }
        roamingDetailsViewModel.changeForwardingInUi();
    }
}
