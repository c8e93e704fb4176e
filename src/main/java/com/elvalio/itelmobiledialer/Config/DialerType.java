/*
 * Names the two dialer variants, Regular and Pbx.
 */
package com.elvalio.itelmobiledialer.Config;

public enum DialerType {
    Regular, Pbx
}
