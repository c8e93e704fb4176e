/*
 * Receives a success flag, the country, and the land, mobile and SMS rate texts in one call.
 */
package com.solnetro.base.data.api.rates;

public interface RateDataFetchResponseListener {
    void rateDataReceived(boolean success, String country, String landRate, String mobileRate, String smsRate);
}
