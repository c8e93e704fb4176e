/*
 * Holds a message as mapped by Gson: call and session ids, group id, sender and receiver, raw
 * content and a WSSingleMessageData under contentJson, timing fields, unread count, status and
 * edit count. Its setters store what they are given, null included, and toString lays the fields
 * out one per line.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class Message {

    @SerializedName("callID")
    private String callID;

    @SerializedName("ftag")
    private String fromTag;

    /**
     * Boxed, so it is null when groupID is missing, unlike the primitive status and editCount,
     * which read 0.
     */
    @SerializedName("groupID")
    private Integer groupID;

    @SerializedName("sessionID")
    private String sessionID;

    /**
     * content and contentJson are separate keys, one holding text and the other an object; this
     * class keeps whatever each key carries without linking them.
     */
    @SerializedName("content")
    private String messageContent;

    @SerializedName("contentJson")
    private WSSingleMessageData messageContentJson;

    @SerializedName("sender")
    private String sender;

    @SerializedName("rcvr")
    private String receiver;

    /**
     * Key itelInfo fills the field iteLInfo; the getter and setter use the same spelling.
     */
    @SerializedName("itelInfo")
    private String iteLInfo;

    @SerializedName("unReadCount")
    private Integer unreadCount;

    /**
     * The three long times read 0 when their keys are missing.
     */
    @SerializedName("sendFutureTime")
    private long sendInFutureTime;

    @SerializedName("deliveryTime")
    private long deliveryTime;

    @SerializedName("time")
    private long time;

    @SerializedName("editCount")
    private int editCount;

    @SerializedName("status")
    private int status;

    /**
     * Only readTime among the times is boxed, defaulting to 0; setReadTime can store null, after
     * which unboxing getReadTime's result throws.
     */
    @SerializedName("readTime")
    private Long readTime = 0L;

    public final String getCallID() {
        return callID;
    }

    public final long getDeliveryTime() {
        return deliveryTime;
    }

    public final int getEditCount() {
        return editCount;
    }

    public final String getFromTag() {
        return fromTag;
    }

    public final Integer getGroupID() {
        return groupID;
    }

    public final String getIteLInfo() {
        return iteLInfo;
    }

    public final String getMessageContent() {
        return messageContent;
    }

    public final WSSingleMessageData getMessageContentJson() {
        return messageContentJson;
    }

    public final Long getReadTime() {
        return readTime;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final long getSendInFutureTime() {
        return sendInFutureTime;
    }

    public final String getSender() {
        return sender;
    }

    public final String getSessionID() {
        return sessionID;
    }

    public final int getStatus() {
        return status;
    }

    public final long getTime() {
        return time;
    }

    public final Integer getUnreadCount() {
        return unreadCount;
    }

    /**
     * Unlike setters elsewhere in this package that reject null, none of this class's setters
     * check their argument.
     */
    public final void setCallID(String callID) {
        this.callID = callID;
    }

    public final void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final void setEditCount(int editCount) {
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

    public final void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public final void setMessageContentJson(WSSingleMessageData wSSingleMessageData) {
        messageContentJson = wSSingleMessageData;
    }

    public final void setReadTime(Long readTime) {
        this.readTime = readTime;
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

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Copies fifteen fields into locals, then appends them in an order that differs from the
     * declarations, each after the first prefixed by a comma, a space and a newline; readTime is
     * not among them.
     */
    @Override
    public String toString() {
        String callID = this.callID;
        long sendInFutureTime = this.sendInFutureTime;
        String fromTag = this.fromTag;
        long deliveryTime = this.deliveryTime;
        Integer groupID = this.groupID;
        String sessionID = this.sessionID;
        String messageContent = this.messageContent;
        WSSingleMessageData wSSingleMessageData = this.messageContentJson;
        String sender = this.sender;
        String receiver = this.receiver;
        long time = this.time;
        String iteLInfo = this.iteLInfo;
        Integer unreadCount = this.unreadCount;
        int status = this.status;
        int editCount = this.editCount;
        // Example: callID "c1" with everything else unset gives text starting "Message(callID=c1,
        // " then a newline and "sendInFutureTime=0", with null values printed as the word null.
        StringBuilder builder = new StringBuilder("Message(callID=");
        builder.append(callID);
        builder.append(", \nsendInFutureTime=");
        builder.append(sendInFutureTime);
        builder.append(", \nfromTag=");
        builder.append(fromTag);
        builder.append(", \ndeliveryTime=");
        builder.append(deliveryTime);
        builder.append(", \ngroupID=");
        builder.append(groupID);
        builder.append(", \nsessionID=");
        builder.append(sessionID);
        builder.append(", \nmessageContent=");
        builder.append(messageContent);
        builder.append(", \nmessageContentJson=");
        builder.append(wSSingleMessageData);
        builder.append(", \nsender=");
        builder.append(sender);
        builder.append(", \nreceiver=");
        builder.append(receiver);
        builder.append(", \ntime=");
        builder.append(time);
        builder.append(", \niteLInfo=");
        builder.append(iteLInfo);
        builder.append(", \nunreadCount=");
        builder.append(unreadCount);
        builder.append(", \nstatus=");
        builder.append(status);
        builder.append(", \neditCount=");
        builder.append(editCount);
        // The newline before the closing parenthesis puts it on a line of its own.
        builder.append("\n)");
        return builder.toString();
    }

}
