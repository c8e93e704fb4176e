package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

/**
 * Stands in for Huawei Map Kit's camera move factory (HMS Core is never present here).
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
