/*
 * Holds a group creation message: a WSE2EGroupCreationBody under "body", the group id, group type,
 * sender under "uid", recipient under "to" and two timestamps. The constructor stamps both
 * timestamps with the local clock and sets the user fields to empty strings. Gson overwrites any
 * of these values that the parsed JSON carries.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupCreationMessage extends WSBaseMessage {
    @SerializedName("body")
    private WSE2EGroupCreationBody body;
    @SerializedName("gid")
    private Long groupId;
    @SerializedName("gt")
    private int groupType;
    @SerializedName("uid")
    private String fromUser;
    @SerializedName("to")
    private String toUser;
    @SerializedName("ts")
    private long timeStamp;
    @SerializedName("svts")
    private long serverTimeStamp;

    public WSGroupCreationMessage() {
        this.fromUser = "";
        this.toUser = "";
        this.timeStamp = System.currentTimeMillis();
        // Uses the local clock with no time adjustment, unlike WSGroupCreationRequest, so the
        // field holds device time until an "svts" value is read or set.
        this.serverTimeStamp = System.currentTimeMillis();
    }

    public final WSE2EGroupCreationBody getBody() {
        return this.body;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    public final long getServerTimeStamp() {
        return this.serverTimeStamp;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setBody(WSE2EGroupCreationBody body) {
        this.body = body;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public final void setServerTimeStamp(long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
