package com.elvalio.itelmobiledialer.types;

/**
 * Ten contact filters, from ALL through blocked, PBX and NON_APP.
 */
public enum ContactType {
    ALL,
    APP,
    FAVORITE,
    BLOCKED,
    NOT_BLOCKED,
    APP_FOR_FORWARD,
    PBX,
    PBX_FROM_SERVER,
    DIAL_PAD,
    NON_APP
}
