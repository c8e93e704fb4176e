package com.elvalio.itelmobiledialer.types;

/**
 * Two contact details variants: Base with ordinal 0, then Amber.
 */
public enum ContactDetailsType {
    Base,
    Amber,
}
