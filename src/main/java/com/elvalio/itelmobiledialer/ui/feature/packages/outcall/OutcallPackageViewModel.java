package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;

public final class OutcallPackageViewModel extends PackageViewModel {

    /**
     * Starts with loading off and both subscribe and share enabled.
     */
    public final o0_2 isLoading = new o0_2(Boolean.FALSE);

    public final o0_2 isSubscribeEnabled = new o0_2(Boolean.TRUE);
    public final o0_2 isShareEnabled = new o0_2(Boolean.TRUE);
}
