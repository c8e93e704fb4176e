/*
 * Declares two enum constants, LOAD_ALL and LOAD_SINGLE_FORCED, with no fields or behavior.
 */
package com.elvalio.itelmobiledialer.account.extras;

public enum DataUsageRestrictedFileLoadType {
    LOAD_ALL,
    LOAD_SINGLE_FORCED
}
