/*
 * Pairs a WSMessageBody with a target user, a device id and a nullable multicast value, mapped by
 * Gson to the keys msgData, to, dvID and multicast. Only setToUser rejects null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSSingleMessageData {

    /**
     * Boxed so it can be null, and Gson leaves null fields out by default, so an unset multicast
     * is absent from the JSON.
     */
    @SerializedName("multicast")
    private Integer multicast;

    @SerializedName("msgData")
    private WSMessageBody msgData = new WSMessageBody();

    @SerializedName("to")
    private String toUser = "";

    /**
     * -111 is what remains when dvID is never set or is missing from parsed JSON.
     */
    @SerializedName("dvID")
    private int deviceId = -111;

    @Override
    public String toString() {
        // Fields are read into locals and joined, so a null body or multicast prints as "null".
        WSMessageBody body = this.msgData;
        String user = this.toUser;
        int device = this.deviceId;
        Integer multicastValue = this.multicast;
        return "WSSingleMessageData(msgData=" + body + ", toUser='" + user + "', deviceId=" + device + "multicast=" + multicastValue + ")";
    }

    public final int getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public final WSMessageBody getMsgData() {
        return msgData;
    }

    public final void setMsgData(WSMessageBody msgData) {
        // Accepts null, unlike setToUser, and so can replace the default empty body with null.
        this.msgData = msgData;
    }

    public final Integer getMulticast() {
        return multicast;
    }

    public final void setMulticast(Integer multicast) {
        this.multicast = multicast;
    }

    public final String getToUser() {
        return toUser;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }
}
