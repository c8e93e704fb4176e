/*
 * Request built with code 55 that reports on one message: sender and recipient, message id, group
 * or session, device, and the delivery and seen times. Every field except msg has a non-null
 * default, so fields that are never set go out with those defaults. The setters for to, from,
 * msgId and sub reject null. The setters for msg, gid and ssnid accept null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2EMessageDeliveryNotification extends WSBaseRequest {

    public WSE2EMessageDeliveryNotification() {
        super(55);
    }

    /**
     * msg has no default and its setter accepts null, so it is the only string here that can be
     * null.
     */
    @SerializedName("msg")
    private String message;

    /**
     * Starts at 0, the int default, unlike the -111 used for the numeric ids and times below.
     */
    @SerializedName("ecnt")
    private int editCount;

    /**
     * Sent under rType and starts at 53, the same code that WSE2ESendMessage and
     * WSE2ESendGroupOrSessionMessage pass to their base constructor.
     */
    @SerializedName("rType")
    private int requestType = 53;

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("from")
    private String fromUser = "";

    @SerializedName("msgId")
    private String messageId = "";

    /**
     * gid and ssnid are boxed, so setGroupID or setSessionId can make them null. Like dvID, mdTime
     * and msTime, they start at -111.
     */
    @SerializedName("gid")
    private Long groupID = -111L;

    @SerializedName("ssnid")
    private Long sessionId = -111L;

    @SerializedName("dvID")
    private long deviceId = -111L;

    @SerializedName("mdTime")
    private long deliveryTime = -111L;

    @SerializedName("msTime")
    private long seenTime = -111L;

    /**
     * Starts empty, and setSubject rejects null.
     */
    @SerializedName("sub")
    private String subject = "";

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

    public final String getMessage() {
        return this.message;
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
        Intrinsics.checkNotNullParameter(fromUser, "<set-?>");
        this.fromUser = fromUser;
    }

    public final void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public final void setSeenTime(long seenTime) {
        this.seenTime = seenTime;
    }

    public final void setSessionId(Long sessionId){
        this.sessionId = sessionId;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkNotNullParameter(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }
}
