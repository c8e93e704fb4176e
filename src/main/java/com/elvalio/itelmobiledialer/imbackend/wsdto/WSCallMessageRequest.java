/*
 * Gson-mapped base for call signalling requests. It adds a group id, a recipient, a call id and a
 * from tag to WSBaseRequest, and each subclass picks the message type through the constructor.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public class WSCallMessageRequest extends WSBaseRequest {

    @SerializedName("gid")
    private Long groupId= -111L;
    @SerializedName("to")
    private String toUser;
    @SerializedName("cid")
    private String callId;
    @SerializedName("ftag")
    private String fromTag;

    /**
     * Passes the given message type straight to WSBaseRequest; WSCallSwitchOptionRequest passes
     * 209 here.
     */
    public WSCallMessageRequest(int messageType) {
        super(messageType);
    }

    public final String getCallId() {
        return callId;
    }

    public final String getFromTag() {
        return fromTag;
    }

    public final Long getGroupId() {
        return groupId;
    }

    public final String getToUser() {
        return toUser;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
