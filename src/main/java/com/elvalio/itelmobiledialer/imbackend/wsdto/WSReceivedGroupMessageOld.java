/*
 * Holds one received group chat message as a Gson-mapped object, with the message text kept as a
 * plain string. Each @SerializedName key (from, to, ssnid, msgId, msg, ecnt, gid, ts) differs from
 * its Java name. It also nests an independent typing request type. toString joins most fields into
 * one multi-line string.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import util.StringUtil;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Received Group Chat Message
 */
public final class WSReceivedGroupMessageOld extends WSBaseMessage {

    /**
     * If Gson builds this object through the implicit no-argument constructor, a key missing from
     * the JSON leaves its field at the value set here. Strings then read as "", and ssnid, ecnt,
     * gid and ts read as -111 rather than 0.
     */
    @SerializedName("from")
    private String fromUser = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111;

    @SerializedName("msgId")
    private String messageId = "";

    /**
     * msg has no starting value, unlike the other strings, so getMessage returns null until the
     * key is read or setMessage is called.
     */
    @SerializedName("msg")
    private String message;

    /**
     * ecnt and gid are ints here, while the nested typing request keeps gid as a long.
     */
    @SerializedName("ecnt")
    private int editCount = -111;

    @SerializedName("gid")
    private int groupId = -111;

    @SerializedName("ts")
    private long timeStamp = -111;

    public final int getEditCount() {
        return editCount;
    }

    public final String getFromUser() {
        return fromUser;
    }

    public final int getGroupId() {
        return groupId;
    }

    public final String getMessage() {
        return message;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    public final String getToUser() {
        return toUser;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final void setFromUser(String fromUser) {
        // The argument goes through Intrinsics.checkNotNullParameter before assignment.
        // setMessageId and setToUser do the same, but setMessage does not.
        Intrinsics.checkNotNullParameter(fromUser, "<set-?>");
        this.fromUser = fromUser;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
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

    /**
     * Static nested, so it has no link to an outer instance and shares only the from, to and gid
     * keys with it. Its fromUser and toUser start as null rather than "", and none of its setters
     * check for null.
     */
    public static final class WsTypingRequestReceived extends WSBaseRequest {

        /**
         * Boxed Integer starting at 0. setE2e accepts null, so a caller unboxing isE2e() must
         * handle a null result.
         */
        @SerializedName("e2e")
        private Integer isE2e = 0;

        @SerializedName("from")
        private String fromUser;

        @SerializedName("to")
        private String toUser;

        @SerializedName("gid")
        private long groupId = -111;

        public WsTypingRequestReceived() {
            super(101);
        }

        public final String getFromUser() {
            return this.fromUser;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getToUser() {
            return this.toUser;
        }

        public final Integer isE2e() {
            return this.isE2e;
        }

        public final void setE2e(Integer isE2e) {
            this.isE2e = isE2e;
        }

        public final void setFromUser(String fromUser) {
            this.fromUser = fromUser;
        }

        public final void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public final void setToUser(String toUser) {
            this.toUser = toUser;
        }
    }

    /**
     * Copies the fields into locals and then appends them with line breaks. timeStamp is left out,
     * and message is written without the quotes placed around the other string values.
     */
    @Override
    public String toString() {
        String fromUser = this.fromUser;
        String toUser = this.toUser;
        long sessionId = this.sessionId;
        String messageId = this.messageId;
        String message = this.message;
        int editCount = this.editCount;
        int groupId = this.groupId;
        return StringUtil.buildString("WSReceivedGroupMessage(fromUser='", fromUser, "',\n toUser='", toUser, "',\nsessionId=")
                .append(sessionId).append(",\nmessageId='").append(messageId).append("',\nmessage=").append(message).append(",\neditCount=").append(editCount).append(",\ngroupId=").append(groupId).append(")").toString();
    }
}
