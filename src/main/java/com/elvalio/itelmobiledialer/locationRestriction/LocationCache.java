package com.elvalio.itelmobiledialer.locationRestriction;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries waiting for the device's country; TrackingService clears them once it is found.
 */
public final class LocationCache {
    private static final LocationCache instance = new LocationCache();

    public final List<Object> entries = new ArrayList<>();

    private LocationCache() {
    }

    public static LocationCache getInstance() {
        return instance;
    }
}
