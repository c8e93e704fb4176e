package com.huawei.hms.maps;

/** Stands in for Huawei Map Kit's map-ready callback (HMS Core is never present here). */
public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
