/*
 * Holds one message record read from or written to JSON with Gson, and @SerializedName binds each
 * field to a short wire key. The class only stores values: every getter returns its field as is
 * and every setter overwrites it, with no checks or conversion. Gson builds it through the
 * implicit no-arg constructor, so the field initializers apply whenever a key is missing from the
 * input.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class MessageNewStructure {

    @SerializedName("cid")
    private String callID;

    /**
     * Primitive long, so a missing "deliveryTime" key leaves 0, and 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("deliveryTime")
    private long deliveryTime;

    /**
     * Starts at 0 rather than null, so a payload without "ecnt" reads back as 0; because the field
     * is boxed, a JSON null for the key still overwrites it with null.
     */
    @SerializedName("ecnt")
    private Integer editCount = 0;

    @SerializedName("ftag")
    private String fromTag;

    @SerializedName("gid")
    private Integer groupID;

    @SerializedName("itelInfo")
    private String iteLInfo;

    /**
     * Nested object under "content"; WSSingleMessageData gives its shape, and it stays null when
     * the key is absent.
     */
    @SerializedName("content")
    private WSSingleMessageData messageContent;

    @SerializedName("rcvr")
    private String receiver;

    /**
     * Like time and deliveryTime, this long stays 0 when "sendFutureTime" is missing.
     */
    @SerializedName("sendFutureTime")
    private long sendInFutureTime;

    @SerializedName("sender")
    private String sender;

    @SerializedName("sessionID")
    private String sessionID;

    /**
     * Boxed Integer, so status, groupID and unreadCount are null when their keys are absent;
     * unboxing such a getter result into an int then throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("time")
    private long time;

    @SerializedName("unReadCount")
    private Integer unreadCount;

    public final String getCallID() {
        return this.callID;
    }

    public final long getDeliveryTime() {
        return this.deliveryTime;
    }

    public final Integer getEditCount() {
        return this.editCount;
    }

    public final String getFromTag() {
        return this.fromTag;
    }

    public final Integer getGroupID() {
        return this.groupID;
    }

    public final String getIteLInfo() {
        return this.iteLInfo;
    }

    public final WSSingleMessageData getMessageContent() {
        return this.messageContent;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    public final long getSendInFutureTime() {
        return this.sendInFutureTime;
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getSessionID() {
        return this.sessionID;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final long getTime() {
        return this.time;
    }

    public final Integer getUnreadCount() {
        return this.unreadCount;
    }

    public final void setCallID(String callID) {
        this.callID = callID;
    }

    public final void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final void setEditCount(Integer editCount) {
        this.editCount = editCount;
    }

    public final void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public final void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public final void setIteLInfo(String iteLInfo) {
        this.iteLInfo = iteLInfo;
    }

    public final void setMessageContent(WSSingleMessageData messageContent) {
        this.messageContent = messageContent;
    }

    public final void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public final void setSendInFutureTime(long sendInFutureTime) {
        this.sendInFutureTime = sendInFutureTime;
    }

    public final void setSender(String sender) {
        this.sender = sender;
    }

    public final void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
