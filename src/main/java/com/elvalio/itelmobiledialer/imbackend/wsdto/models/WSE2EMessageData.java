/*
 * Gson model for one message payload addressed to a user and device: string data under "msgData",
 * with multicast and sender-key flags held as boxed Integers.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class WSE2EMessageData {

    /**
     * Primitive int that stays -111 when "dvID" is absent; msgData and toUser default to empty
     * strings.
     */
    @SerializedName("dvID")
    private int deviceId = -111;

    @SerializedName("msgData")
    private String msgData = "";

    @SerializedName("multicast")
    private Integer multicast;

    @SerializedName("isSenderKey")
    private Integer isSenderKey;

    @SerializedName("to")
    private String toUser = "";

    public final int getDeviceId() {
        return this.deviceId;
    }

    public final String getMsgData() {
        return this.msgData;
    }

    public final Integer getMulticast() {
        return this.multicast;
    }

    public final String getToUser() {
        return this.toUser;
    }

    /**
     * Returns the boxed Integer, not a boolean; it is null when "isSenderKey" was absent, so
     * callers must check it before unboxing.
     */
    public final Integer isSenderKey() {
        return this.isSenderKey;
    }

    public final void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public final void setMsgData(String msgData) {
        this.msgData = msgData;
    }

    public final void setMulticast(Integer multicast) {
        this.multicast = multicast;
    }

    public final void setSenderKey(Integer isSenderKey) {
        this.isSenderKey = isSenderKey;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
