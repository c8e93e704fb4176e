package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Stand-in for AppGallery's description of an available upgrade (the AppGallery update SDK cannot
 * be had here); the update check's answer intent carries it.
 */
public class ApkUpgradeInfo implements Serializable {
}
