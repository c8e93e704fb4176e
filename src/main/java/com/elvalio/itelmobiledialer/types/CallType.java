package com.elvalio.itelmobiledialer.types;

/**
 * Two call kinds, AUDIO first with ordinal 0, then VIDEO.
 */
public enum CallType {
    AUDIO,
    VIDEO
}
