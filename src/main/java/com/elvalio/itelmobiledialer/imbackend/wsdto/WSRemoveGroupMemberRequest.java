package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Remove Group Member Request
 */
public final class WSRemoveGroupMemberRequest extends WSGroupUpdateRequest {

    /**
     * Starts with an empty body, so a new request has a body to fill in. setBody checks its
     * argument through Intrinsics.checkNotNullParameter.
     */
    @SerializedName("body")
    private WSGroupMemberBody body = new WSGroupMemberBody();

    public WSRemoveGroupMemberRequest() {
        // The action name handed to WSGroupUpdateRequest.
        super("groupRemoveMember");
    }

    public final WSGroupMemberBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupMemberBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }
}
