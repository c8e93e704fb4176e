package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnDIDNumberForwardResponse;
import com.solnetro.base.data.db.repo.DIDRepo;

import timber.log.Timber;

/**
 * A callback implementation for handling DID number forwarding responses.
 * This class implements {@link OnDIDNumberForwardResponse} to process the result of a DID number forwarding request.
 */
public final class ForwardNumberCallback implements OnDIDNumberForwardResponse {
    public final int didId;
    public final String forwardNumber;
    public final DIDNumberSettingsViewModel viewModel;

    public ForwardNumberCallback(int didId, String forwardNumber, DIDNumberSettingsViewModel viewModel) {
        this.didId = didId;
        this.forwardNumber = forwardNumber;
        this.viewModel = viewModel;
    }

    @Override
    public void onForwardSuccess(String response) {
        Timber.w("onForwardSuccess: " + (response == null ? "Success" : response));
        // Stores the requested number, not the server response. An empty number records that
        // forwarding is off.
        DIDRepo.get().updateDidById(String.valueOf(didId), forwardNumber);
        ((MutableLiveData) viewModel.getForwardDIDtoNumberResponse()).setValue(forwardNumber);
    }

    @Override
    public void onFailed(String error) {
        // A failure posts null: the observer then only dismisses the progress.
        Timber.e(error == null ? "forwardDIDtoNumberRequest onFailed" : error);
        ((MutableLiveData) viewModel.getForwardDIDtoNumberResponse()).setValue(null);
    }
}
