/*
 * Forwards a city list response to the add-DID view model's city LiveData as a DidCityListResult.
 * Success sends the list with no error. Failure sends a null list with the failure text as the
 * error.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnCityListResponse;

import java.util.List;

import timber.log.Timber;
import util.StringUtil;

public final class CityListListener implements OnCityListResponse {
    public final AddDidViewModel viewModel;

    public CityListListener(AddDidViewModel addDidViewModel) {
        this.viewModel = addDidViewModel;
    }

    @Override
    public final void onCityListResponse(List list) {
        int i;
        // A null list counts as 0 only for the log line; the published result still carries the
        // null list.
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        Timber.Forest.d(StringUtil.concatInt("onCityListResponse: ", i, " cities"));
        ((MutableLiveData) this.viewModel.getDidCityListResponse()).setValue(new DidCityListResult(list, (String) null));
    }

    @Override
    public final void onFailed(String str) {
        ((MutableLiveData) this.viewModel.getDidCityListResponse()).setValue(new DidCityListResult((List) null, str));
    }
}
