/*
 * Names the two contact details variants, Base and Amber.
 */
package com.elvalio.itelmobiledialer.Config;

public enum ContactDetailsType {
    Base,
    Amber
}
