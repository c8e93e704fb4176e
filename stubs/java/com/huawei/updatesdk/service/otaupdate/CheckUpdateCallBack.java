package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/**
 * Stand-in for AppGallery's update-check callback (the AppGallery update SDK cannot be had here):
 * the answers an update check can give.
 */
public interface CheckUpdateCallBack {

    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
