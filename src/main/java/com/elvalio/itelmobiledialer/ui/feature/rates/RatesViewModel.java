package com.elvalio.itelmobiledialer.ui.feature.rates;

import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

import app.util.MiscUtils;

/**
 * Each rate starts as "Not Assigned" and ratesLoaded as false until the rates callback sets it.
 */
public final class RatesViewModel extends BaseViewModel {
    public final o0_2 smsRate = new o0_2("Not Assigned");
    public final o0_2 mobileRate = new o0_2("Not Assigned");
    public final o0_2 landlineRate = new o0_2("Not Assigned");
    public final o0_2 loadingMessage = new o0_2("Loading...");
    public final o0_2 ratesLoaded = new o0_2(Boolean.FALSE);
    public final boolean debugEnabled = MiscUtils.traceEnabled;
}
