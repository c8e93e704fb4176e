/*
 * Two callbacks: onFailed with no details, and onRateFound with the rate as a Double.
 */
package com.solnetro.base.data.api.rates;

public interface RateFetchListener {
    void onFailed();

    void onRateFound(Double rate);
}
