package com.elvalio.itelmobiledialer.service;

/**
 * Carries the DialerService whose call broadcasts CallDurationNotifier sends.
 */
public final class CallNotifier {
    public final DialerService dialerService;

    public CallNotifier(DialerService dialerService) {
        this.dialerService = dialerService;
    }
}
