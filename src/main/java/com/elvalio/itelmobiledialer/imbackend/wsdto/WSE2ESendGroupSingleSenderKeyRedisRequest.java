/*
 * Request built with code 60 that names a sender, a recipient and a group, with a boolean under
 * e2eSenderKeyRedis and an optional message id. from, to and gid start empty and their setters
 * reject null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ESendGroupSingleSenderKeyRedisRequest extends WSBaseRequest {

    public WSE2ESendGroupSingleSenderKeyRedisRequest() {
        super(60);
    }

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("from")
    private String from = "";

    @SerializedName("gid")
    private String groupId = "";

    /**
     * Starts true, so the flag is sent as true unless setReDistribute(false) is called.
     */
    @SerializedName("e2eSenderKeyRedis")
    private boolean reDistribute = true;

    /**
     * msgId has no default and its setter accepts null, so it stays null unless it is set.
     */
    @SerializedName("msgId")
    private String messageId;

    public final String getFrom() {
        return this.from;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final boolean getReDistribute() {
        return this.reDistribute;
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

    public final void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public final void setReDistribute(boolean reDistribute) {
        this.reDistribute = reDistribute;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }
}
