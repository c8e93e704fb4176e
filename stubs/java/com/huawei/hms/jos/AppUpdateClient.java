package com.huawei.hms.jos;

import android.content.Context;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for HMS's AppGallery update client (HMS Core and AppGallery cannot be had here): with
 * no AppGallery on the device, an update check answers that the store could not be reached, and
 * no update dialog can be shown.
 */
public class AppUpdateClient {

    /** The store is not installed. */
    public static final int STORE_NOT_INSTALLED = 1;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        callBack.onUpdateStoreError(STORE_NOT_INSTALLED);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        throw new IllegalStateException("AppGallery is not installed");
    }
}
