package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for Huawei Map Kit's map view (HMS Core is never present here): once created it hands
 * its one HuaweiMap stand-in to each map-ready callback, and draws nothing.
 */
public class MapView extends FrameLayout {
    private HuaweiMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new HuaweiMap();
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        onCreate(null);
        callback.onMapReady(map);
    }
}
