/*
 * Builds an outgoing one-to-one chat message as a Gson-mapped request. After the super call, field
 * initializers give empty strings, a -111 session and a new WSSingleMessageData. The constructor
 * body then stamps ts with the device clock plus UserDataManager's time adjustment. Unlike the
 * group send request, it carries a recipient under "to" and has no gid or multicast.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Send Single Chat Message
 */
public final class WSSingleSendMessage extends WSBaseRequest {

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111;

    @SerializedName("msgId")
    private String messageId = "";

    @SerializedName("msg")
    private WSSingleMessageData message = new WSSingleMessageData();

    /**
     * Only ts gets a value at creation. fts and ots stay null unless set, and every timestamp
     * setter accepts null.
     */
    @SerializedName("ts")
    private Long timeStamp;

    @SerializedName("fts")
    private Long futureSendTimeStamp;

    @SerializedName("ecnt")
    private int editCount;

    @SerializedName("ots")
    private Long originalTimeStamp;

    public WSSingleSendMessage() {
        super(100);
        // Example: with a clock reading of 2,000 and an adjustment of 300, ts becomes 2,300. The
        // adjustment is read once, at construction.
        timeStamp = UserDataManager.Companion.getTimeAdjustment() + System.currentTimeMillis();
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final Long getFutureSendTimeStamp() {
        return this.futureSendTimeStamp;
    }

    public final WSSingleMessageData getMessage() {
        return this.message;
    }

    public final String getMessageId() {
        return this.messageId;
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

    public final String getToUser() {
        return this.toUser;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFutureSendTimeStamp(Long futureSendTimeStamp) {
        this.futureSendTimeStamp = futureSendTimeStamp;
    }

    public final void setMessage(WSSingleMessageData message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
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

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }
}
