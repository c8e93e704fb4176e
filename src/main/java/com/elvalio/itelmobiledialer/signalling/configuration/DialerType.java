/*
 * Plain set of dialer type constants with no fields or methods; they differ only by name() and
 * ordinal().
 */
package com.elvalio.itelmobiledialer.signalling.configuration;

public enum DialerType {
    EXPRESS_GOLD,
    EXPRESS_PLATINUM,
    PLUS_GOLD,
    PLUS_PLATINUM,
    APP_SPECIFIC,
    TEST,
    BABILON_M,
    KLOUDTALK,
    BTCL,
    AMBERIT_KT,
    TELOZ,
    CUSTOM_PROVISIONING
}
