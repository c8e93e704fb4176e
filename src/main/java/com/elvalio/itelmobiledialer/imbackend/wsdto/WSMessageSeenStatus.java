/*
 * A Gson-mapped request that marks a message as seen. The constructor passes code 102 to
 * WSBaseRequest, the same code used by WSMessageDeliveryNotification, and presets the subject to
 * seen. Callers fill the message id, text, edit count, group and session ids through the setters.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSMessageSeenStatus extends WSBaseRequest {
    @SerializedName("msgId")
    private String messageId;

    @SerializedName("msg")
    private String message;

    @SerializedName("sub")
    private String subject;

    @SerializedName("ecnt")
    private int editCount;

    @SerializedName("gid")
    private Long groupID;

    /**
     * Keyed sessionID here, while WSMessageDeliveryNotification sends its session under ssnid.
     */
    @SerializedName("sessionID")
    private Long sessionId;

    public final String getMessageId() {
        return this.messageId;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final Long getGroupID() {
        return this.groupID;
    }

    public final void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public final Long getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public WSMessageSeenStatus() {
        super(102);
        this.messageId = "";
        // Preset to seen under sub. The message stays null and editCount stays 0, because the
        // constructor leaves them alone.
        this.subject = "seen";
        // The group and session ids default to -1, not the -111 used by the other request classes.
        this.groupID = (long) -1;
        this.sessionId = (long) -1;
    }

}
