package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

/**
 * Stands in for Huawei Map Kit's camera move (HMS Core is never present here): the point to
 * centre on and, when set, the zoom level.
 */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
