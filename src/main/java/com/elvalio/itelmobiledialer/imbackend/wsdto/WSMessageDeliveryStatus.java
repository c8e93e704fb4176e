/*
 * A Gson-mapped WSBaseMessage subclass that carries a delivery status string under sub, with a
 * call id and a group id. Its constructor passes no code to a base class.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSMessageDeliveryStatus extends WSBaseMessage {
    @SerializedName("gid")
    private long groupId;
    @SerializedName("cid")
    private String callId;
    @SerializedName("sub")
    private String deliveryStatus;

    public WSMessageDeliveryStatus() {
        // The group id starts at -111. The field is a primitive long, so it can never be null.
        this.groupId = (long) -111;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final String getDeliveryStatus() {
        return this.deliveryStatus;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
