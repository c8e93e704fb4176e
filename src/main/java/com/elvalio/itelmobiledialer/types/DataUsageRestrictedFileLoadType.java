package com.elvalio.itelmobiledialer.types;

/**
 * Two load modes for data-restricted files: LOAD_ALL and LOAD_SINGLE_FORCED.
 */
public enum DataUsageRestrictedFileLoadType {
    LOAD_ALL,
    LOAD_SINGLE_FORCED,
}
