package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;

public final class OutcallPackageViewModel extends PackageViewModel {

    /**
     * Starts with loading off and both subscribe and share enabled.
     */
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData isSubscribeEnabled = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData isShareEnabled = new MutableLiveData(Boolean.TRUE);
}
