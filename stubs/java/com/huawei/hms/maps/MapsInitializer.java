package com.huawei.hms.maps;

import android.content.Context;

/**
 * Stands in for Huawei Map Kit's initializer (HMS Core is never present here): it remembers the
 * application context the maps were set up with.
 */
public final class MapsInitializer {
    static Context context;

    public static void initialize(Context context) {
        MapsInitializer.context = context.getApplicationContext();
    }
}
