/*
 * Holds a received one-to-one chat message with the same keys as WSSingleReceivedMessage, except
 * that msg is a plain String and there is no uid. The setters for from, to and msgId reject null,
 * while setMessage takes any value.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Received Single Chat Message Request Old
 */
public final class WSSingleReceivedMessageOld extends WSBaseMessage {

    @SerializedName("from")
    private String fromUser = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111;

    @SerializedName("msgId")
    private String messageId = "";

    /**
     * msg has no starting value, so getMessage returns null until the key is read or setMessage
     * stores something.
     */
    @SerializedName("msg")
    private String message;

    /**
     * ecnt starts at the int default 0, while ssnid and ts start at -111.
     */
    @SerializedName("ecnt")
    private int editCount;

    @SerializedName("ts")
    private long timeStamp = -111;

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final String getMessage() {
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

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFromUser(String fromUser) {
        Intrinsics.checkNotNullParameter(fromUser, "<set-?>");
        this.fromUser = fromUser;
    }

    public final void setMessage(String message) {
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
}
