/*
 * A Gson-mapped request reporting message delivery. It names the sender, receiver, message id,
 * group, session, device and the delivery and seen times, plus a request type under rType that is
 * separate from the code given to WSBaseRequest. The constructor gives every field except
 * editCount a default, so a fresh instance holds no nulls. Callers then overwrite the fields they
 * know through the setters.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSMessageDeliveryNotification extends WSBaseRequest {
    /**
     * A primitive int, so it always has a value. The constructor sets it to 53.
     */
    @SerializedName("rType")
    private int requestType;

    @SerializedName("to")
    private String toUser;

    @SerializedName("sub")
    private String subject;

    @SerializedName("from")
    private String fromUser;

    @SerializedName("msgId")
    private String messageId;

    @SerializedName("gid")
    private Long groupID;

    @SerializedName("ssnid")
    private Long sessionId;

    /**
     * The constructor does not touch this field, so it stays 0 until setEditCount is called.
     */
    @SerializedName("ecnt")
    private int editCount;

    /**
     * A primitive long like both times, while the group and session ids are boxed Long and can be
     * set to null.
     */
    @SerializedName("dvID")
    private long deviceId;

    @SerializedName("mdTime")
    private long deliveryTime;

    @SerializedName("msTime")
    private long seenTime;

    public WSMessageDeliveryNotification() {
        // Base code 102, the same code that WSMessageSeenStatus passes.
        super(102);
        requestType = 53;
        // Empty strings rather than null for the user, subject and message id fields.
        toUser = "";
        subject = "";
        fromUser = "";
        messageId = "";
        // The group, session, device and both times start at -111.
        groupID = (long) -111;
        sessionId = (long) -111;
        deviceId = (long) -111;
        deliveryTime = (long) -111;
        seenTime = (long) -111;
    }

    public final long getDeliveryTime() {
        return this.deliveryTime;
    }

    public final long getDeviceId() {
        return this.deviceId;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final Long getGroupID() {
        return this.groupID;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final int getRequestType() {
        return this.requestType;
    }

    public final long getSeenTime() {
        return this.seenTime;
    }

    public final Long getSessionId() {
        return this.sessionId;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public final void setSeenTime(long seenTime) {
        this.seenTime = seenTime;
    }

    public final void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
