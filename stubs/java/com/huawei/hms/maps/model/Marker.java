package com.huawei.hms.maps.model;

/**
 * Stands in for Huawei Map Kit's marker (HMS Core is never present here): a pin placed from its
 * options.
 */
public final class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
