/*
 * Names the two per-user full call log variants, Base and Amber.
 */
package com.elvalio.itelmobiledialer.Config;

public enum  UserWiseFullCallLogType {
    Base,
    Amber
}
