package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import callback.ResultCallback;

import com.solnetro.base.data.model.did.DIDV3;

/**
 * Hands the outcome of a DID document upload to the view model. The upload runs off the main
 * thread, so the values are posted.
 */
public final class DidFileUploadCallback implements ResultCallback {

    private final DIDV3 did;
    private final DIDNumbersViewModel viewModel;

    public DidFileUploadCallback(DIDV3 did, DIDNumbersViewModel viewModel) {
        this.did = did;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String response) {
        viewModel.isUploading.postValue(false);
        viewModel.getDidFileUploadApiResponse().postValue(new DIDFileUploadResponse(did, response, true));
    }

    @Override
    public void onFailed(String message) {
        viewModel.isUploading.postValue(false);
        viewModel.getDidFileUploadApiResponse().postValue(new DIDFileUploadResponse(did, message, false));
    }
}
