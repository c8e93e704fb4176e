package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/**
 * Stands in for Huawei Map Kit's marker icon factory (HMS Core is never present here).
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }
}
