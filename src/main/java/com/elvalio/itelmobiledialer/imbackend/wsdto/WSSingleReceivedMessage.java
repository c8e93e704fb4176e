/*
 * Holds a received one-to-one chat message as a Gson-mapped object, with its content held as a
 * WSSingleMessageData object rather than a plain string. The from, to, msgId and msg fields start
 * non-null, and their setters reject null. uid starts null, and its setter takes any value. Java
 * names differ from the JSON keys through @SerializedName.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Received Single Chat Message Request
 */
public final class WSSingleReceivedMessage extends WSBaseMessage {

    /**
     * If Gson builds this object through the implicit no-argument constructor, a key absent from
     * the JSON keeps its starting value here. Strings read as "", ssnid and ts as -111, and msg as
     * an empty WSSingleMessageData.
     */
    @SerializedName("from")
    private String fromUser = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111;

    @SerializedName("msgId")
    private String messageId = "";

    @SerializedName("msg")
    private WSSingleMessageData message = new WSSingleMessageData();

    /**
     * ecnt has no initializer, so it starts at 0, unlike ssnid and ts.
     */
    @SerializedName("ecnt")
    private int editCount;

    @SerializedName("ts")
    private long timeStamp = -111;

    /**
     * No starting value and no null check in setUserId, so getUserId returns null when uid was
     * absent or never set.
     */
    @SerializedName("uid")
    private String userId;

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final WSSingleMessageData getMessage() {
        return this.message;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFromUser(String fromUser) {
        Intrinsics.checkNotNullParameter(fromUser, "<set-?>");
        this.fromUser = fromUser;
    }

    public final void setMessage(WSSingleMessageData message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        this.messageId = messageId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
