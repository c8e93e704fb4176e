/*
 * Request built with code 62 that reports one message as seen. The message is identified by msgId
 * together with gid or sessionID. None of the setters check for null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EMessageSeenStatus extends WSBaseRequest {
    public WSE2EMessageSeenStatus() {
        super(62);
    }

    @SerializedName(value = "msg")
    private String message;

    /**
     * Starts at 0 when setEditCount is not called.
     */
    @SerializedName(value = "ecnt")
    private int editCount;

    @SerializedName(value = "msgId")
    private String messageId = "";

    /**
     * These default to -1. The session id goes under the key sessionID, not the ssnid used by
     * WSE2EMessageDeliveryNotification.
     */
    @SerializedName(value = "gid")
    private Long groupID = -1L;

    @SerializedName(value = "sessionID")
    private Long sessionId = -1L;

    /**
     * sub starts as "seen", so an instance whose setSubject is never called sends "seen".
     */
    @SerializedName(value = "sub")
    private String subject = "seen";

    public final int getEditCount() {
        return this.editCount;
    }

    public final Long getGroupID() {
        return this.groupID;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final Long getSessionId() {
        return this.sessionId;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }
}
