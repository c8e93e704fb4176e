/*
 * Forwards a country list response to the add-DID view model's country LiveData as a
 * DidCountryList. Success sends the list with no error. Failure logs the text and sends a null
 * list with that text as the error.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnCountryListResponse;

import java.util.List;

import timber.log.Timber;
import util.StringUtil;

public final class CountryListListener implements OnCountryListResponse {
    public final AddDidViewModel viewModel;

    public CountryListListener(AddDidViewModel addDidViewModel) {
        this.viewModel = addDidViewModel;
    }

    @Override
    public final void onCountryListResponse(List list) {
        int i;
        // A null list is logged as 0 countries but is published unchanged as null.
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        Timber.Forest.d(StringUtil.concatInt("onCountryListResponse ", i, " countries"));
        ((MutableLiveData) this.viewModel.getDidCountryListResponse()).setValue(new DidCountryList(list, (String) null));
    }

    @Override
    public final void onFailed(String str) {
        Timber.Forest.e(str);
        ((MutableLiveData) this.viewModel.getDidCountryListResponse()).setValue(new DidCountryList((List) null, str));
    }
}
