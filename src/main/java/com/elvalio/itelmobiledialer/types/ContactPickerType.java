package com.elvalio.itelmobiledialer.types;

/**
 * Two contact picker variants: Chip with ordinal 0, then Head.
 */
public enum ContactPickerType {
    Chip,
    Head,
}
