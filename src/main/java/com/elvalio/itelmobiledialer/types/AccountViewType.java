/*
 * Two account view sizes, MINI with ordinal 0 and MAXI with ordinal 1.
 */
package com.elvalio.itelmobiledialer.types;

public enum AccountViewType {
    MINI,
    MAXI
}
