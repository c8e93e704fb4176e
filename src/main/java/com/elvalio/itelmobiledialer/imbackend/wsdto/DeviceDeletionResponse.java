/*
 * Response carrying a device list under JSON key "dList", on top of the status fields from
 * WSBaseResponse.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.DeviceInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDeletionResponse extends WSBaseResponse {
    @SerializedName("dList")
    private ArrayList<DeviceInfo> deviceList;

    public final ArrayList<DeviceInfo> getDeviceList() {
        return this.deviceList;
    }

    public final void setDeviceList(ArrayList<DeviceInfo> deviceList) {
        Intrinsics.checkNotNullParameter(deviceList, "<set-?>");
        this.deviceList = deviceList;
    }

    public DeviceDeletionResponse() {
        // Starts empty, so getDeviceList gives an empty list rather than null when the reply has
        // no "dList" key.
        this.deviceList = new ArrayList();
    }
}
