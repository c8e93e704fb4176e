package app.util3;

import callbacks.DialerCallbacks;

/** The dialer service's signalling callbacks (a DialerSignalHandler) while the service runs; null before. */
public final class DialerCallbackHolder {

    public static DialerCallbacks callbacks;

    private DialerCallbackHolder() {
    }
}
