package com.elvalio.itelmobiledialer.signalling;

/** The signals SIPProvider.sendSignal sends to the switch outside a call. */
public enum SignalType {
    /** Asks the switch for the presence of the user's contacts again. */
    PRESENCE_REFRESH
}
