/*
 * Builds, once at class load, a table from each GPSEvent ordinal to a fixed case number from 1 to
 * 9. Events not listed, or added later, keep the array default of 0.
 */
package com.elvalio.itelmobiledialer.base;

import com.elvalio.itelmobiledialer.gps.GPSEvent;

public abstract class GpsEventSwitchMap {
    // Maps each GPSEvent ordinal to its switch case index.
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$gps$GPSEvent;

    static {
        // The array is sized from the enum at runtime, so every ordinal is a valid index.
        int[] map = new int[GPSEvent.values().length];
        try {
            map[GPSEvent.FETCH_GPS_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.START_FETCHING_GPS_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.COUNTRY_DETECT_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.NOT_ALLOWED_COUNTRY_DETECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.INVALID_LATITUDE_LONGITUDE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.FAILED_TO_GET_COUNTRY_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.GOOGLE_LOCATION_API_NOT_AVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.LOCATION_SERVICE_NOT_AVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[GPSEvent.APP_PERMISSION_NOT_AVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$elvalio$itelmobiledialer$gps$GPSEvent = map;
    }
}
