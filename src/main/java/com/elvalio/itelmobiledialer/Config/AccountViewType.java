/*
 * Names the two account view variants, MINI and MAXI.
 */
package com.elvalio.itelmobiledialer.Config;

public enum AccountViewType {
    MINI, MAXI
}
