package app.util3;

import callbacks.DialerCallbacks;

/**
 * The dialer service's signal handler, published when the SIP provider starts
 * (SipProviderInitTask), for tasks that run outside the service.
 */
public final class DialerCallbackHolder {
    public static DialerCallbacks callbacks;

    private DialerCallbackHolder() {
    }
}
