package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/**
 * Stands in for Huawei Map Kit's marker icon (HMS Core is never present here): a picture, or the
 * default pin in a hue.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
