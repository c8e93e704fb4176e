/*
 * Records per-device delivery: receiver, message id, delivery and seen times, device id and an
 * Integer under gid. It shares the mdTime, msTime and gid keys and defaults with DeliverySession,
 * but identifies the entry by receiver and message id instead of a session id, with a device id
 * added.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeliverySessionE2E {

    /**
     * Both strings start empty and their setters reject null.
     */
    @SerializedName("recvr")
    private String receiver = "";

    @SerializedName("msgId")
    private String messageid = "";

    /**
     * Primitive times read 0 when their keys are missing.
     */
    @SerializedName("mdTime")
    private long deliveryTime;

    @SerializedName("msTime")
    private long seenTime;

    @SerializedName("gid")
    private Integer timestamp = -1;

    /**
     * Reads 0 when dvID is absent, unlike DeviceInfo, whose device id defaults to -111.
     */
    @SerializedName("dvID")
    private int deviceId;

    public final long getDeliveryTime() {
        return deliveryTime;
    }

    public final int getDeviceId() {
        return deviceId;
    }

    public final String getMessageid() {
        return messageid;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final long getSeenTime() {
        return seenTime;
    }

    public final Integer getTimestamp() {
        return timestamp;
    }

    public final void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public final void setMessageid(String messageid) {
        Intrinsics.checkNotNullParameter(messageid, "<set-?>");
        this.messageid = messageid;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }

    public final void setSeenTime(long seenTime) {
        this.seenTime = seenTime;
    }

    public final void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

}
