/*
 * Request built with code 58 that sends one group message as a String under e2eGroupMessage. It
 * also carries the sender, group id, message id and edit count. Every String field starts empty
 * and its setter rejects null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ESendGroupMessageRequest extends WSBaseRequest {

    public WSE2ESendGroupMessageRequest() {
        super(58);
    }

    @SerializedName("e2eGroupMessage")
    private String encryptedMessage = "";

    @SerializedName("from")
    private String from = "";

    /**
     * editCount starts at 0 and is a primitive int, so it has no null check.
     */
    @SerializedName("ecnt")
    private int editCount;

    /**
     * gid is a String here, while WSE2EReceivedGroupMessage reads gid as an int.
     */
    @SerializedName("gid")
    private String groupId = "";

    @SerializedName("msgId")
    private String messageID = "";

    public final int getEditCount() {
        return this.editCount;
    }

    public final String getEncryptedMessage() {
        return this.encryptedMessage;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMessageID() {
        return this.messageID;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setEncryptedMessage(String encryptedMessage) {
        Intrinsics.checkNotNullParameter(encryptedMessage, "<set-?>");
        this.encryptedMessage = encryptedMessage;
    }

    public final void setFrom(String from) {
        Intrinsics.checkNotNullParameter(from, "<set-?>");
        this.from = from;
    }

    public final void setGroupId(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "<set-?>");
        this.groupId = groupId;
    }

    public final void setMessageID(String messageID) {
        Intrinsics.checkNotNullParameter(messageID, "<set-?>");
        this.messageID = messageID;
    }
}
