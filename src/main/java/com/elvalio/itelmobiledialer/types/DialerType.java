package com.elvalio.itelmobiledialer.types;

/**
 * Three dialer kinds: Regular, Pbx and Express, in that order.
 */
public enum DialerType {
    Regular,
    Pbx,
    Express
}
