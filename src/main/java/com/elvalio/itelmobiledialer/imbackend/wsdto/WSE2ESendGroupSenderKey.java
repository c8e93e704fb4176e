/*
 * Request built with code 71 that carries one group sender key from one user to another for a
 * given group. The key is held as a String under e2eSenderKey. All four fields start empty and
 * their setters reject null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ESendGroupSenderKey extends WSBaseRequest {

    public WSE2ESendGroupSenderKey() {
        super(71);
    }

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("from")
    private String from = "";

    /**
     * gid is a String, as in WSE2ESendGroupMessageRequest.
     */
    @SerializedName("gid")
    private String groupId = "";

    /**
     * The key is passed through as a String; this class neither builds nor checks its contents.
     */
    @SerializedName("e2eSenderKey")
    private String record = "";

    public final String getFrom() {
        return this.from;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getRecord() {
        return this.record;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setFrom(String from) {
        Intrinsics.checkNotNullParameter(from, "<set-?>");
        this.from = from;
    }

    public final void setGroupId(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "<set-?>");
        this.groupId = groupId;
    }

    public final void setRecord(String record) {
        Intrinsics.checkNotNullParameter(record, "<set-?>");
        this.record = record;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }
}
