/*
 * Handles state list responses for one of two view models, chosen by kind: 0 for the add-DID
 * screen, any other kind for roaming. The add flow publishes a non-empty list as a DidStateList.
 * When no states come back, it asks for the country's cities directly, with -1 in place of a state
 * code. The roaming flow first marks the state list as received. An empty list then leads to a DID
 * purchase request. Otherwise the cities of the first state are fetched through a
 * CityListResponseHandler. In every case the stored country name is passed on to the follow-up
 * request.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.did.api.listeners.OnStateListResponse;
import com.solnetro.base.data.api.did.api.models.State;
import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.CityListResponseHandler;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDIdViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import timber.log.Timber;
import util.StringUtil;

public final class StateListListener implements OnStateListResponse {
    // Selects which view model this listener serves
    public final int kind;
    public final BaseViewModel model;
    /**
     * Passed to the follow-up city or DID request; the add flow throws on null before making its
     * city request.
     */
    public final String selectedCountryName;

    public StateListListener(BaseViewModel baseViewModel, String str, int i) {
        this.kind = i;
        this.model = baseViewModel;
        this.selectedCountryName = str;
    }

    @Override
    public final void onStateListResponse(List list) {
        int size;
        int i = this.kind;
        String str = this.selectedCountryName;
        // Stays null when the list is null, so the roaming log line then shows "null".
        Integer num = null;
        BaseViewModel baseViewModel = this.model;
        switch (i) {
            case 0:
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                // A null list is treated as size 0, so it also takes the direct city list path
                // below.
                Timber.Forest.d(StringUtil.concatInt("onStateListResponse: ", size, " states"));
                // Countries without states go straight to the city list
                if (size == 0) {
                    AddDidViewModel addDidViewModel = (AddDidViewModel) baseViewModel;
                    addDidViewModel.getClass();
                    Intrinsics.checkNotNullParameter(str, "selectedCountryName");
                    CityListListener cityListListener = new CityListListener(addDidViewModel);
                    // The city result goes to CityListListener, which publishes it on the add-DID
                    // city LiveData; no state list is published in this case.
                    DIDApiV3.Companion.getAccess().getDIDCityList(str, -1, cityListListener);
                    return;
                }
                ((AddDidViewModel) baseViewModel).getDidStateListResponse().setValue(new DidStateList(list, (String) null));
                return;
            default:
                // The roaming flow reports true as soon as any response arrives, even an empty
                // one, before it picks the next request.
                RoamingDIdViewModel roamingDIdViewModel = (RoamingDIdViewModel) baseViewModel;
                ((MutableLiveData) roamingDIdViewModel.getStateListResponse()).setValue(Boolean.TRUE);
                Timber.Tree logTree = Timber.Forest;
                if (list != null) {
                    num = Integer.valueOf(list.size());
                }
                logTree.d("stateListResponse:4 " + num);
                Collection collection = (Collection) list;
                if (collection == null || collection.isEmpty()) {
                    // With no states, purchasable DIDs are requested for the country with -1 for
                    // both numeric arguments.
                    roamingDIdViewModel.fetchAvailableDidForPurchase(-1, -1, str);
                    return;
                }
                // Only the first state is used; a null first entry ends the flow here with no
                // further request or result.
                State state = (State) list.get(0);
                if (state != null) {
                    int stateCode = state.getStateCode();
                    logTree.d("cityListResponse for " + str + " " + stateCode);
                    // The handler receives the same country and state code so that the city
                    // results can be tied back to this request.
                    DIDApiV3.Companion.getAccess().getDIDCityList(str, stateCode, new CityListResponseHandler(roamingDIdViewModel, str, stateCode));
                }
                return;
        }
    }

    @Override
    public final void onFailed(String str) {
        int i = this.kind;
        BaseViewModel baseViewModel = this.model;
        switch (i) {
            case 0:
                // The failure text is logged and published as the error, with a null state list.
                Timber.Forest.e(str);
                ((AddDidViewModel) baseViewModel).getDidStateListResponse().setValue(new DidStateList((List) null, str));
                return;
            // The roaming failure only sets the state list flag to false; no fallback request
            // follows.
            default:
                ((RoamingDIdViewModel) baseViewModel).getStateListResponse().setValue(Boolean.FALSE);
                return;
        }
    }
}
