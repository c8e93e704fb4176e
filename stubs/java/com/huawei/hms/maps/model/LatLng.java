package com.huawei.hms.maps.model;

/**
 * Stands in for Huawei Map Kit's LatLng: a point on the map in degrees, as the chat's map picker
 * and location bubbles pass it around.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
