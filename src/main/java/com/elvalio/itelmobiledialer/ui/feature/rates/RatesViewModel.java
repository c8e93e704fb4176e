/*
 * Holds the rates screen's observable state: three display strings that start as a placeholder
 * until ApiResponseCallback fills them, a loading message, and a flag that becomes true once the
 * rates request completes or fails.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

import app.util.MiscUtils;

public final class RatesViewModel extends BaseViewModel {
    public final MutableLiveData smsRate = new MutableLiveData("Not Assigned");
    public final MutableLiveData mobileRate = new MutableLiveData("Not Assigned");
    public final MutableLiveData landlineRate = new MutableLiveData("Not Assigned");
    public final MutableLiveData loadingMessage = new MutableLiveData("Loading...");
    public final MutableLiveData ratesLoaded = new MutableLiveData(Boolean.FALSE);
    public final boolean debugEnabled = MiscUtils.traceEnabled;
}
