/*
 * Names the two contact picker variants, Chip and Head.
 */
package com.elvalio.itelmobiledialer.Config;

public enum ContactPickerType {
    Chip,
    Head
}
