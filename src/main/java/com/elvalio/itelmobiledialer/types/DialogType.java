package com.elvalio.itelmobiledialer.types;

/**
 * Eighteen dialog kinds, named for conditions such as busy, time-out, no internet or insufficient
 * balance; the explicit constructor is empty and adds no state.
 */
public enum DialogType {
    FORBIDDEN,
    TIME_OUT,
    BUSY,
    NO_INTERNET,
    NO_GPS,
    CALL_LIMIT_EXCEED,
    ERROR_REASON,
    INVALID_NUMBER,
    INSUFFICIENT_BALANCE,
    SERVICE_UNAVAILABLE,
    DESTINATION_NOT_ALLOWED,
    RATE_APP,
    REGISTRATION_NOT_ALLOWED,
    REGISTRATION_FAILED,
    AppUsagesRestricted,
    COMMON,
    TEMPORARILY_UNAVAILABLE,
    INCOMPLETE_ADDRESS;

    DialogType() {
    }
}
