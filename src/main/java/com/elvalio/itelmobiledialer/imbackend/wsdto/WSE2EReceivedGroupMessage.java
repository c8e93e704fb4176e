/*
 * Incoming group message that Gson fills from JSON. It adds sender, recipient, session, message
 * id, message data, edit count, group id and time to WSBaseMessage. Each field starts at a
 * default: -111 for numbers, "" for strings and an empty WSE2EMessageData for msg. A field keeps
 * its default when the JSON omits its key, so -111 read back means the key was absent or actually
 * carried -111. Setters for the string and message fields reject null, but Gson writes fields
 * directly and does not call them.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSE2EMessageData;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2EReceivedGroupMessage extends WSBaseMessage {

    @SerializedName("from")
    private String fromUser = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111L;

    @SerializedName("msgId")
    private String messageId = "";

    /**
     * msg arrives as a nested object decoded into WSE2EMessageData. An empty instance is kept when
     * the key is missing.
     */
    @SerializedName("msg")
    private WSE2EMessageData message = new WSE2EMessageData();

    @SerializedName("ecnt")
    private int editCount = -111;

    /**
     * gid is read as an int here, while WSE2ESendGroupMessageRequest and WSE2ESendGroupSenderKey
     * send gid as a String.
     */
    @SerializedName("gid")
    private int groupId = -111;

    /**
     * ts stays -111 when absent. Unlike WSE2EGroupUpdateResponse, no clock value is filled in.
     */
    @SerializedName("ts")
    private long timeStamp = -111L;

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final int getGroupId() {
        return this.groupId;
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

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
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
