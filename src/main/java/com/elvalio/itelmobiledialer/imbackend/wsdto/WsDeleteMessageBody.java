/*
 * Body of a message-deletion payload that names the message by cid, its sender and timestamp, and
 * a target: one user, one group, several groups or a member list. WsDeleteMessageRequest and
 * WsDeleteResponse both carry it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WsDeleteMessageBody {

    /**
     * Boxed, so an unset group stays null and default Gson leaves it out of the JSON. Unboxing
     * getGroupId into a long would then throw NullPointerException.
     */
    @SerializedName("gid")
    private Long groupId;

    @SerializedName("groups")
    private List<Long> groups;

    @SerializedName("mems")
    private List<String> members;

    @SerializedName("to")
    private String toUser;

    @SerializedName("cid")
    private String message_cid;

    @SerializedName("from")
    private String from;

    @SerializedName("ts")
    private Long timestamp;

    /**
     * Starts at 1 and is sent as ntrc unless changed or set to null. A parsed body keeps 1 when
     * ntrc is absent.
     */
    @SerializedName("ntrc")
    private Integer keepTrace = 1;

    public final String getFrom() {
        return this.from;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final List<Long> getGroups() {
        return this.groups;
    }

    public final Integer getKeepTrace() {
        return this.keepTrace;
    }

    public final List<String> getMembers() {
        return this.members;
    }

    public final String getMessage_cid() {
        return this.message_cid;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public final void setGroups(List<Long> groups) {
        this.groups = groups;
    }

    public final void setKeepTrace(Integer keepTrace) {
        this.keepTrace = keepTrace;
    }

    public final void setMembers(List<String> members) {
        this.members = members;
    }

    public final void setMessage_cid(String message_cid) {
        this.message_cid = message_cid;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
