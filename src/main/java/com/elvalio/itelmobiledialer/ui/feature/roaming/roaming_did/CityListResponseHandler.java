/*
 * Continues the roaming DID lookup after the city list arrives. The first city's code feeds
 * fetchAvailableDidForPurchase; otherwise cityListResponse reports the outcome.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import com.solnetro.base.data.api.did.api.listeners.OnCityListResponse;
import com.solnetro.base.data.api.did.api.models.City;

import java.util.List;

public final class CityListResponseHandler implements OnCityListResponse {
    public final RoamingDIdViewModel viewModel;
    public final String countryName;
    public final int position;

    public CityListResponseHandler(RoamingDIdViewModel roamingDIdViewModel, String countryName, int position) {
        this.viewModel = roamingDIdViewModel;
        this.countryName = countryName;
        this.position = position;
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnCityListResponse
    public final void onCityListResponse(List list) {
        List list2 = list;
        RoamingDIdViewModel roamingDIdViewModel = this.viewModel;
        // Only the first city is used. An empty or null list posts TRUE and a failure posts FALSE,
        // so TRUE here signals no cities rather than success.
        if (list2 != null && !list2.isEmpty()) {
            City city = (City) list.get(0);
            if (city != null) {
                roamingDIdViewModel.fetchAvailableDidForPurchase(this.position, city.getCityCode(), this.countryName);
                return;
            }
            // A null first entry ends the call without posting anything or fetching.
            return;
        }
        roamingDIdViewModel.getCityListResponse().setValue(Boolean.TRUE);
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnCityListResponse
    public final void onFailed(String str) {
        this.viewModel.getCityListResponse().setValue(Boolean.FALSE);
    }
}
