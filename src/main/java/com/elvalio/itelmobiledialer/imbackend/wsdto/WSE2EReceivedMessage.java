/*
 * Incoming one-to-one message that Gson fills from JSON. It extends WSBaseMessage and uses the
 * same keys as WSE2EReceivedGroupMessage, except that it has no gid. Defaults of -111, "" and an
 * empty WSE2EMessageData stay in place for any key the JSON lacks. The setters for from, to, msgId
 * and msg reject null. The numeric setters take primitives, so those fields cannot be set to null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2EMessageData;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2EReceivedMessage extends WSBaseMessage {

    @SerializedName(value = "from")
    private String fromUser = "";

    @SerializedName(value = "to")
    private String toUser = "";

    /**
     * ssnid is a primitive long that starts at -111, so a message without a session key reads back
     * as -111.
     */
    @SerializedName(value = "ssnid")
    private long sessionId = -111L;

    @SerializedName(value = "msgId")
    private String messageId = "";

    /**
     * Decoded as a nested object. An empty WSE2EMessageData remains when msg is missing.
     */
    @SerializedName(value = "msg")
    private WSE2EMessageData message = new WSE2EMessageData();

    /**
     * ecnt starts at -111 here. In WSE2ESendMessage the edit count starts at 0.
     */
    @SerializedName(value = "ecnt")
    private int editCount = -111;

    @SerializedName(value = "ts")
    private long timeStamp = -111L;

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final WSE2EMessageData getMessage() {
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

    public final void setMessage(WSE2EMessageData message) {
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
}
