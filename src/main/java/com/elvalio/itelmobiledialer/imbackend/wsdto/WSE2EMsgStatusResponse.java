/*
 * WSBaseResponse subtype that Gson fills with a message status. It uses the same keys and defaults
 * as WSE2EMessageSeenStatus, and none of its setters check for null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EMsgStatusResponse extends WSBaseResponse {
    @SerializedName(value = "msgId")
    private String messageId = "";

    /**
     * gid and sessionID default to -1 and keep that value when the JSON omits them.
     */
    @SerializedName(value = "gid")
    private Long groupID = -1L;

    @SerializedName(value = "sessionID")
    private Long sessionId = -1L;

    /**
     * A response without a sub key reads back as "seen".
     */
    @SerializedName(value = "sub")
    private String subject = "seen";

    public final Long getGroupID() {
        return this.groupID;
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

    public final void setGroupID(Long groupID) {
        this.groupID = groupID;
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
