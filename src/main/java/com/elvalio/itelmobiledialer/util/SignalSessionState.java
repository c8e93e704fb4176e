package com.elvalio.itelmobiledialer.util;

/** The libsignal session mode the group key sends (DeviceIdentity) run under; 0 until one is set. */
public final class SignalSessionState {

    public static int mode;

    private SignalSessionState() {
    }
}
