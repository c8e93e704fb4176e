/*
 * Describes a device through Gson keys idk, dvID and dDesc: an identity key, a numeric device id
 * and a text label.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {

    @SerializedName("idk")
    private String identityKey = "";

    /**
     * Stays -111 when dvID is missing from the JSON.
     */
    @SerializedName("dvID")
    private int deviceId = -111;

    @SerializedName("dDesc")
    private String deviceDesc = "";

    public final String getDeviceDesc() {
        return deviceDesc;
    }

    public final int getDeviceId() {
        return deviceId;
    }

    public final String getIdentityKey() {
        return identityKey;
    }

    /**
     * The string setters reject null, keeping identityKey and deviceDesc non-null when changed
     * through this class; setDeviceId takes a primitive and needs no check.
     */
    public final void setDeviceDesc(String deviceDesc) {
        Intrinsics.checkNotNullParameter(deviceDesc, "<set-?>");
        this.deviceDesc = deviceDesc;
    }

    public final void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public final void setIdentityKey(String identityKey) {
        Intrinsics.checkNotNullParameter(identityKey, "<set-?>");
        this.identityKey = identityKey;
    }

}
