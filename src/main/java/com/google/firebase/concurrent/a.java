package com.google.firebase.concurrent;

import android.location.Address;
import android.location.Location;

import app.dialpad.DialpadViewModel;
import app.gps.GpsEventDispatcher;
import app.gps.GpsServiceProvider;

import com.elvalio.itelmobiledialer.gps.GPSEvent;
import com.solnetro.base.data.api.rates.RateApi;
import com.solnetro.base.data.api.rates.RateDataFetchResponseListener;

import java.io.IOException;
import java.util.List;

import callback.ResultCallback;
import timber.log.Timber;

/**
 * R8's holder of runnables, the kind picking the body. 24: the dial pad's contact search for the
 * typed text (DialpadObserver, DialpadUpdateRunnable). 21: a file API answer that is a JSON object,
 * handed to its listener on the main thread (ApiResponseHandler). 12: RateApi's answer without a
 * usable rate, reported as the default. 26: GpsServiceProvider's country lookup
 * for a fix: the geocoder's country for it; Bangladesh (the only country the GPS alerts name)
 * marks the country detected, another country is not allowed, no answer fails.
 */
public final class a implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public a(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                ((DialpadViewModel) second).searchContacts((String) first);
                return;
            case 21:
                ((ResultCallback) first).onSuccess(second.toString());
                return;
            case 12:
                RateApi.reportDefaultRate((RateDataFetchResponseListener) first, (String) second);
                return;
            case 26: {
                GpsServiceProvider provider = (GpsServiceProvider) first;
                Location location = (Location) second;
                GPSEvent event = GPSEvent.FAILED_TO_GET_COUNTRY_INFO;
                try {
                    List<Address> addresses = provider.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        String countryCode = addresses.get(0).getCountryCode();
                        Timber.d("detectCountry countryCode: %s", countryCode);
                        if ("BD".equalsIgnoreCase(countryCode)) {
                            GpsServiceProvider.cachedLocation = location;
                            GpsServiceProvider.countryDetected = true;
                            event = GPSEvent.COUNTRY_DETECT_SUCCESS;
                        } else {
                            event = GPSEvent.NOT_ALLOWED_COUNTRY_DETECTED;
                        }
                    }
                } catch (IOException e) {
                    Timber.e(e, "detectCountry failed");
                }
                GpsEventDispatcher.getInstance().dispatchEvent(event);
                return;
            }
        }
    }
}
