package com.huawei.hms.jos;

import android.content.Context;

/**
 * Stand-in for HMS's JOS entry point (HMS Core cannot be had here): hands out the AppGallery
 * update client.
 */
public final class JosApps {

    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
