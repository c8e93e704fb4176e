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

    /**
     * Whether the popular packages' country picker is offered; CountryChangeListener turns it off
     * once a country is picked and the packages of that country are asked for.
     */
    public final MutableLiveData showCountryPicker = new MutableLiveData(Boolean.TRUE);
}
