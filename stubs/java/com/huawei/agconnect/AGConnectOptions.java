package com.huawei.agconnect;

/**
 * Stand-in for AppGallery Connect's options (the SDK cannot be had here): the values of the app's
 * agconnect-services.json.
 */
public interface AGConnectOptions {

    /** The value at a slash-separated path such as "client/app_id", or null. */
    String getString(String path);
}
