/*
 * Holds the reply to an end-to-end message send: Gson fills the session id, message id, "to" user,
 * receiver and group id from the keys named in the annotations, and callers read them through the
 * getters. Every field starts with a default, -111 for the session id and an empty string for the
 * rest, and that default stays when its key is absent from the JSON.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2ESendMsgResponse extends WSBaseResponse {

    @SerializedName("ssnid")
    private long sessionId = -111;

    @SerializedName("msgId")
    private String messageId = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("recvr")
    private String receiver = "";
    @SerializedName("gid")
    private String groupId = "";

    public WSE2ESendMsgResponse() {
        super();
    }

    public final String getGroupId() {
        return groupId;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final String getToUser() {
        return toUser;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
