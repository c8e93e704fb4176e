/*
 * Defines enums for call payment (free, paid, undefined) and call media (audio, video).
 */
package com.elvalio.itelmobiledialer.signalling.call;

public final class CallConstants {
    public enum CallPaymentTypes {
        FREE_CALL,
        PAID_CALL,
        UNDEFINED
    }

    public enum CallTypes {
        CALLTYPE_AUDIO,
        CALLTYPE_VIDEO
    }
}
