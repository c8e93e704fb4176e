/*
 * A Gson-mapped incoming group message with the sender, receiver, session id, message id, a nested
 * WSSingleMessageData body, edit count, timestamp, user id and group id. If Gson builds it from
 * JSON, it uses the implicit no-arg constructor. Keys missing from the JSON therefore keep the
 * empty-string and -111 defaults rather than becoming null or 0. toString prints most fields on
 * separate lines. The static nested WsTypingRequestReceived is a separate request type with code
 * 101 that holds the sender, receiver, group id and e2e.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;

public final class WSReceivedGroupMessage extends WSBaseMessage {
    @SerializedName("from")
    private String fromUser = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("ssnid")
    private long sessionId = -111L;

    @SerializedName("msgId")
    private String messageId = "";

    /**
     * Starts as a fresh WSSingleMessageData rather than null, so getMessage is non-null unless the
     * JSON or setMessage sets it to null.
     */
    @SerializedName("msg")
    private WSSingleMessageData message = new WSSingleMessageData();

    @SerializedName("ecnt")
    private int editCount;

    @SerializedName("ts")
    private long timeStamp = -111L;
    /**
     * Has no initializer, so userId is null when uid is absent, and toString leaves it out.
     */
    @SerializedName("uid")
    private String userId;
    /**
     * A primitive int here, while the other classes hold gid as a long or a Long.
     */
    @SerializedName("gid")
    private int groupId = -111;

    public final String getFromUser() {
        return this.fromUser;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final WSSingleMessageData getMessage() {
        return this.message;
    }

    public final void setMessage(WSSingleMessageData message) {
        this.message = message;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Puts the string fields in single quotes and prints the nested message through its own
     * toString. groupId follows the timestamp after a newline with no comma, and toUser's line
     * starts with a space.
     */
    @Override
    public String toString() {
        String fromUser = this.fromUser;
        String toUser = this.toUser;
        long sessionId = this.sessionId;
        String messageId = this.messageId;
        WSSingleMessageData message = this.message;
        int editCount = this.editCount;
        long timeStamp = this.timeStamp;
        int groupId = this.groupId;
        return "WSReceivedGroupMessage(fromUser=\'" + fromUser + "\',\n toUser=\'" + toUser + "\',\nsessionId=" + sessionId + ",\nmessageId=\'" + messageId + "\',\nmessage=" + message + ",\neditCount=" + editCount + ",\ntimestamp=" + timeStamp + "\ngroupId=" + groupId + ")";
    }

    /**
     * Being static, it can be created without an enclosing WSReceivedGroupMessage. It extends
     * WSBaseRequest and shares no state with the outer class.
     */
    public static final class WsTypingRequestReceived extends WSBaseRequest {

    @SerializedName("from")
    private String fromUser;
    @SerializedName("to")
    private String toUser;
    /**
     * The group id defaults to -111 and e2e to 0, while the sender and receiver start null.
     */
    @SerializedName("gid")
    private long groupId = (long)(-111);
    @SerializedName("e2e")
    private Integer e2e = (Integer)(0);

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
        return this.e2e;
    }

    public final void setE2e(Integer e2e) {
        this.e2e = e2e;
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

    public WsTypingRequestReceived() {
        // Every instance passes code 101 to WSBaseRequest.
        super(101);
        }

    }
}
