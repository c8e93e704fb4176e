/*
 * Describes one message entry inside a sync-and-restore list, mapped to JSON keys by Gson. Besides
 * a plain "content" string, it can carry a structured WSMessageBody under "contentJson", along
 * with quote, group, seen-time and delivery-time values. The constructor stamps a timestamp at
 * creation; all other members only read or replace a single field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public class MessageRestoreData {

    @SerializedName("content")
    private String content;

    @SerializedName("contentJson")
    private WSMessageBody contentJson;

    /**
     * Boxed Long, so deliveryTime, seenTime and timeStamp can be null; deliveryTime and seenTime
     * stay null unless their keys are present.
     */
    @SerializedName("mdTime")
    private Long deliveryTime;

    /**
     * Primitive int, so a missing "ecnt" key leaves 0.
     */
    @SerializedName("ecnt")
    private int editCount;

    /**
     * from, messageId and toUser start as empty strings instead of null, so a payload missing
     * these keys yields an empty string, unless the key is present with a JSON null.
     */
    @SerializedName("from")
    private String from = "";

    /**
     * Group id is a String here, while MessageNewStructure keeps "gid" as an Integer.
     */
    @SerializedName("gid")
    private String groupId;

    @SerializedName("msgId")
    private String messageId = "";

    @SerializedName("notifyType")
    private Integer notification;

    @SerializedName("qcid")
    private String qcid;

    @SerializedName("qcid_data")
    private String quoteData;

    @SerializedName("quoteFromUser")
    private String quoteFromUser;

    @SerializedName("msTime")
    private Long seenTime;

    @SerializedName("ts")
    private Long timeStamp;

    @SerializedName("to")
    private String toUser = "";

    /**
     * Gson calls this no-arg constructor before it assigns fields from JSON, so a "ts" key in the
     * input overwrites the stamp computed here; only objects built without "ts", or built by hand,
     * keep it.
     */
    public MessageRestoreData() {
        long currentTimeInMs = System.currentTimeMillis();
        long timeAdjust = UserDataManager.Companion.getTimeAdjustment();
        // The stamp is the local clock plus the adjustment from UserDataManager; for example,
        // 1,700,000 ms now and an adjustment of -300 give 1,699,700.
        this.timeStamp = currentTimeInMs + timeAdjust;
    }

    public final String getContent() {
        return this.content;
    }

    public final WSMessageBody getContentJson() {
        return this.contentJson;
    }

    public final Long getDeliveryTime() {
        return this.deliveryTime;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final Integer getNotification() {
        return this.notification;
    }

    public final String getQcid() {
        return this.qcid;
    }

    public final String getQuoteData() {
        return this.quoteData;
    }

    public final String getQuoteFromUser() {
        return this.quoteFromUser;
    }

    public final Long getSeenTime() {
        return this.seenTime;
    }

    public final Long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setContentJson(WSMessageBody contentJson) {
        this.contentJson = contentJson;
    }

    public final void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setNotification(Integer notification) {
        this.notification = notification;
    }

    public final void setQcid(String qcid) {
        this.qcid = qcid;
    }

    public final void setQuoteData(String quoteData) {
        this.quoteData = quoteData;
    }

    public final void setQuoteFromUser(String quoteFromUser) {
        this.quoteFromUser = quoteFromUser;
    }

    public final void setSeenTime(Long seenTime) {
        this.seenTime = seenTime;
    }

    public final void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
