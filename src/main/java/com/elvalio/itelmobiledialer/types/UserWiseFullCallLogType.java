package com.elvalio.itelmobiledialer.types;

/**
 * Two full call log variants: Base with ordinal 0, then Amber.
 */
public enum UserWiseFullCallLogType {
    Base,
    Amber,
}
