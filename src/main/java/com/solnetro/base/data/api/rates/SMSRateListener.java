package com.solnetro.base.data.api.rates;

/**
 * Receives RateApi.getSMSRate's answer: the rate text, or the failure with a null rate.
 */
public interface SMSRateListener {
    void onSMSRateReceived(Exception e, String rate);
}
