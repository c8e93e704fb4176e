/*
 * Handles the reply to a request to forward a DID to a number. Success records the number on the
 * view model's DID, saves that DID to preferences and publishes a successful ForwardResult.
 * Failure only publishes a failed one, which the fragment observes.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnDIDNumberForwardResponse;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;

public final class ForwardNumberCallback implements OnDIDNumberForwardResponse {
    public final RoamingForwardExternalViewModel viewModel;
    public final String number;


    public ForwardNumberCallback(RoamingForwardExternalViewModel viewModel, String number) {
        this.viewModel = viewModel;
        this.number = number;
    }

    @Override
    public void onForwardSuccess(String successResponse) {
        DIDV3 did = viewModel.did;
        if (did != null) {
            did.setForwardedNumber(number);
        }

        // Runs even when did is null, since the null check guards only the update; saving comes
        // before the result is published.
        PreferenceDataManager.setRoamingDIDInfo(viewModel.did);
        ((MutableLiveData) viewModel.getForwardDIDtoNumberResponse()).setValue(new ForwardResult(successResponse, Boolean.TRUE));
    }

    @Override
    public void onFailed(String failResponse) {
        ((MutableLiveData) viewModel.getForwardDIDtoNumberResponse()).setValue(new ForwardResult(failResponse, Boolean.FALSE));
    }
}
