package com.elvalio.itelmobiledialer.signalling;

/**
 * How many times the registration has been retried since the last reset; DialerServiceTask2 resets
 * it when the registration pauses and hands it to the engine (SIPProvider.updateRetryCount).
 */
public final class RetryCounter {
    public static int count;

    private RetryCounter() {
    }
}
