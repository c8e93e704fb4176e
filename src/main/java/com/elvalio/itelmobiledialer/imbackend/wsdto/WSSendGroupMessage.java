/*
 * Builds an outgoing group chat message as a Gson-mapped request. The constructor fills defaults
 * and stamps ts with the device clock plus UserDataManager's time adjustment, so the send time is
 * fixed when the object is created rather than when it is serialized. Callers then fill the group,
 * session, id and content through the setters. messageId and message reject null, while the Long
 * timestamps accept it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;

import kotlin.jvm.internal.Intrinsics;

public final class WSSendGroupMessage extends WSBaseRequest {

    @SerializedName("gid")
    private int groupId;

    @SerializedName("ssnid")
    private long sessionId;

    @SerializedName("msgId")
    private String messageId;

    @SerializedName("msg")
    private WSSingleMessageData message;

    /**
     * ts, fts and ots are boxed Longs. fts and ots stay null unless set. ts gets a value in the
     * constructor, but setTimeStamp can still store null.
     */
    @SerializedName("ts")
    private Long timeStamp;

    @SerializedName("fts")
    private Long futureSendTimeStamp;

    /**
     * editCount and multicast are never set in the constructor, so they start at the int default
     * 0.
     */
    @SerializedName("ecnt")
    private int editCount;

    @SerializedName("multicast")
    private int multicast;

    @SerializedName("ots")
    private Long originalTimeStamp;

    /**
     * The adjustment is read once here. A later change to it does not move the ts of a message
     * that already exists.
     */
    public WSSendGroupMessage() {
        super(100);
        this.groupId = -1;
        this.sessionId = -111;
        this.messageId = "";
        this.message = new WSSingleMessageData();
        UserDataManager.Companion companion = UserDataManager.Companion;
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with currentTimeMillis at 1,000,000 and an adjustment of -500, ts becomes
        // 999,500.
        this.timeStamp = companion.getTimeAdjustment() + currentTimeMillis;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final Long getFutureSendTimeStamp() {
        return this.futureSendTimeStamp;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final WSSingleMessageData getMessage() {
        return this.message;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final int getMulticast() {
        return this.multicast;
    }

    public final Long getOriginalTimeStamp() {
        return this.originalTimeStamp;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final Long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFutureSendTimeStamp(Long futureSendTimeStamp) {
        this.futureSendTimeStamp = futureSendTimeStamp;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setMessage(WSSingleMessageData message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
    }

    public final void setMulticast(int multicast) {
        this.multicast = multicast;
    }

    public final void setOriginalTimeStamp(Long originalTimeStamp) {
        this.originalTimeStamp = originalTimeStamp;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
