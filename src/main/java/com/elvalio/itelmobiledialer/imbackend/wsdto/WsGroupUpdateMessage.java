/*
 * Group update message on top of WSBaseMessage, holding a group id, sending uid, subtype, a
 * WSGroupMessageUpdateBody, a millisecond timestamp and an int e2e field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsGroupUpdateMessage extends WSBaseMessage {

    @SerializedName("gid")
    private long groupId;

    @SerializedName("uid")
    private String fromUser;

    @SerializedName("sub")
    private String subType;

    @SerializedName("body")
    private WSGroupMessageUpdateBody body;

    /**
     * Set to System.currentTimeMillis() in the constructor. Gson also runs that constructor when
     * parsing, so a message without ts reports when it was parsed, not when it was sent.
     */
    @SerializedName("ts")
    private long timeStamp;

    @SerializedName("e2e")
    private int e2e;

    public final WSGroupMessageUpdateBody getBody() {
        return this.body;
    }

    public final int getE2e() {
        return this.e2e;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setBody(WSGroupMessageUpdateBody body) {
        this.body = body;
    }

    public final void setE2e(int e2e) {
        this.e2e = e2e;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * groupId starts at -111 and subType at "", and both survive parsing when gid or sub are
     * missing. e2e defaults to 0 and body to null.
     */
    public WsGroupUpdateMessage() {
        this.groupId = -111;
        this.subType = "";
        this.timeStamp = System.currentTimeMillis();
    }
}
