/*
 * Incoming call message with a WsCallMessageBody under "body", a call id under "cid", a group id
 * under "gid" and an "e2e" flag. The constructor sets the group id to -111 and the flag to 0,
 * while body and call id start null. The setters for body, call id and flag accept null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WSCallMessage extends WSBaseMessage implements Serializable {
    @SerializedName("body")
    private WsCallMessageBody body;

    @SerializedName("cid")
    private String callId;

    @SerializedName("gid")
    private long groupId;

    @SerializedName("e2e")
    private Integer isE2e;

    public final WsCallMessageBody getBody() {
        return this.body;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setBody(WsCallMessageBody body) {
        this.body = body;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public WSCallMessage() {
        this.groupId = -111L;
        this.isE2e = 0;
    }
}
