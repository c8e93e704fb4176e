/*
 * Receives the outcome of a DID availability check and publishes it as a CheckAvailabilityResult
 * on the add-DID view model's availability LiveData. Success carries the availability object with
 * no error. Failure carries no availability, plus the message parsed from the failure text unless
 * its status code is 4. Both callbacks use setValue, so they must run on the main thread.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnAvailabilityResponse;
import com.solnetro.base.data.api.did.api.models.CheckAvailabilityOfDid;
import com.solnetro.base.util.DataUtil;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

import timber.log.Timber;

public final class AvailabilityResponseHandler implements OnAvailabilityResponse {
    public final AddDidViewModel viewModel;

    public AvailabilityResponseHandler(AddDidViewModel addDidViewModel) {
        this.viewModel = addDidViewModel;
    }

    @Override
    public final void onAvailable(CheckAvailabilityOfDid checkAvailabilityOfDid) {
        // A null availability throws here, before anything is logged or published.
        Intrinsics.checkNotNullParameter(checkAvailabilityOfDid, "availability");
        Timber.Forest.d(StringUtil.concatBoolean("onAvailableResponse: ", checkAvailabilityOfDid.isAvailable()));
        ((MutableLiveData) this.viewModel.getCheckAvailabilityWithDidPrefixResponse()).setValue(new CheckAvailabilityResult(checkAvailabilityOfDid, (String) null));
    }

    @Override
    public final void onFailed(String str) {
        Timber.Forest.e(str);
        // Prefixing "" turns a null failure text into the string "null", so the parser never
        // receives null.
        int statusCode = DataUtil.parseApiResponse("" + str).getStatusCode();
        AddDidViewModel addDidViewModel = this.viewModel;
        // Status 4 is reported without an error message
        if (statusCode == 4) {
            ((MutableLiveData) addDidViewModel.getCheckAvailabilityWithDidPrefixResponse()).setValue(new CheckAvailabilityResult((CheckAvailabilityOfDid) null, (String) null));
            return;
        }
        ((MutableLiveData) addDidViewModel.getCheckAvailabilityWithDidPrefixResponse()).setValue(new CheckAvailabilityResult((CheckAvailabilityOfDid) null, DataUtil.parseApiResponse("" + str).getMessage()));
    }
}
