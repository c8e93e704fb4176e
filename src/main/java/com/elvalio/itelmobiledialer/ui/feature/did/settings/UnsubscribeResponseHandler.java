/*
 * Receives the server's unsubscribe result and passes it on as true or false to the view model
 * that made the request. The stored BaseViewModel is cast according to the int type, so the caller
 * must pair each type with the matching view model class or the cast throws a ClassCastException.
 * On success with a type other than 0 or 1, the roaming DID view model also reloads its state list
 * for the user's country.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnDIDUnsubscribedResponse;
import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDIdViewModel;

import timber.log.Timber;

/**
 * Handles unsubscribe responses for several view models and reports
 * a boolean success/failure to each of them.
 *
 * Type 0: DIDNumberSettingsViewModel
 * Type 1: RoamingDetailsViewModel
 * Other types: RoamingDIdViewModel
 */
public final class UnsubscribeResponseHandler implements OnDIDUnsubscribedResponse {
    /**
     * Held as the common base type so that one handler serves all three screens; each branch casts
     * it back.
     */
    public final BaseViewModel viewModel;
    public final int type;

    public UnsubscribeResponseHandler(BaseViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onUnsubscribeSuccess(String s) {
        switch (this.type) {
            // Type 0 feeds the cancel response observed by the DID settings fragment, which
            // finishes the screen on true.
            case 0:
                Timber.d("unsubscribeDIDRequest onUnsubscribeSuccess: " + s);
                ((DIDNumberSettingsViewModel) viewModel).getCancelDidResponse().setValue(true);
                return;
            case 1:
                ((RoamingDetailsViewModel) viewModel).getUnsubscribeResponse().setValue(true);
                return;
            default:
                RoamingDIdViewModel roamingDIdViewModel = (RoamingDIdViewModel) viewModel;
                ((MutableLiveData) roamingDIdViewModel.getUnsubscribeDidResponse()).setValue(true);
                roamingDIdViewModel.fetchStateList(RoamingDIdViewModel.getUserCountryIsoCode());
                return;
        }
    }

    @Override
    public void onFailed(String s) {
        switch (this.type) {
            case 0:
                // Only type 0 logs the failure; a null message is replaced by a fixed text.
                Timber.e(s == null ? "unsubscribeDIDRequest onFailed" : s);
                ((DIDNumberSettingsViewModel) viewModel).getCancelDidResponse().setValue(false);
                return;
            case 1:
                ((RoamingDetailsViewModel) viewModel).getUnsubscribeResponse().setValue(false);
                return;
            default:
                ((RoamingDIdViewModel) viewModel).getUnsubscribeDidResponse().setValue(false);
        }
    }
}
