package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;

import com.solnetro.base.data.db.repo.DIDRepo;

import timber.log.Timber;

/**
 * Callback for handling auto-renewal settings updates for DID numbers.
 * Implements ResultCallback to receive notifications about the success or failure
 * of the auto-renewal setting operation.
 *
 * @param didId The ID of the DID number whose auto-renewal setting is being updated.
 * @param isAutoRenew The current auto-renewal status before the update
 * @param viewModel The ViewModel associated with the fragment or activity
 */
public final class AutoRenewCallback implements ResultCallback {
    public final int didId;
    public final boolean isAutoRenew;
    public final DIDNumberSettingsViewModel viewModel;

    public AutoRenewCallback(int didId, boolean isAutoRenew, DIDNumberSettingsViewModel viewModel) {
        this.didId = didId;
        this.isAutoRenew = isAutoRenew;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String s) {
        Timber.i("autoRenewResponse: success" + s);
        // The stored flag becomes the inverse of isAutoRenew, so the constructor must receive the
        // value from before the toggle.
        DIDRepo.get().updateDidById(String.valueOf(didId), !isAutoRenew);
        ((MutableLiveData) viewModel.getAutoRenewResponse()).setValue(true);
    }

    @Override
    public void onFailed(String s) {
        // On failure nothing is written to the repository. The observer rebinds the view from the
        // cached DID.
        Timber.i("autoRenewResponse onFailed: " + s);
        ((MutableLiveData) viewModel.getAutoRenewResponse()).setValue(false);
    }
}
