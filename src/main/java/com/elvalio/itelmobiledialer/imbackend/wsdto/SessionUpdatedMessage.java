/*
 * Response describing a session change: a list of SessionHolder entries, a session count kept as a
 * string, a single session id, a message id, the target and receiver users and a list of device
 * ids. The constructor gives the id -111 and the four strings empty values. Both lists start null,
 * so getSessions and getDeviceIds can return null when the reply lacks "acssnlst" or "dvIDs".
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionUpdatedMessage extends WSBaseResponse {
    @SerializedName("acssnlst")
    private List<SessionHolder> sessions;

    /**
     * Held as text, not a number, so a caller that needs a count must parse it and handle the
     * empty-string default.
     */
    @SerializedName("ssnCnt")
    private String sessionCount;

    @SerializedName("ssnid")
    private long sessionId;

    @SerializedName("msgId")
    private String messageId;

    @SerializedName("to")
    private String toUser;

    @SerializedName("recvr")
    private String receiver;

    /**
     * No default and a setter that accepts null, the same as the sessions list.
     */
    @SerializedName("dvIDs")
    private List<Integer> deviceIds;

    public final List<Integer> getDeviceIds() {
        return this.deviceIds;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    public final String getSessionCount() {
        return this.sessionCount;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final List<SessionHolder> getSessions() {
        return this.sessions;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setDeviceIds(List<Integer> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public final void setMessageId(String messageID) {
        Intrinsics.checkNotNullParameter(messageID, "<set-?>");
        this.messageId = messageID;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }

    public final void setSessionCount(String count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");
        this.sessionCount = count;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final void setSessions(List<SessionHolder> sessions) {
        this.sessions = sessions;
    }

    public final void setToUser(String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.toUser = user;
    }

    public SessionUpdatedMessage() {
        this.sessionId = -111L;
        this.messageId = "";
        this.toUser = "";
        this.receiver = "";
        this.sessionCount = "";
    }
}
