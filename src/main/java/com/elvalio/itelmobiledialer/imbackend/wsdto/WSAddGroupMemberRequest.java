/*
 * Group update request built with the operation name "groupAddMember", which is passed to
 * WSGroupUpdateRequest. It carries a WSGroupMemberBody under "body" that starts as a new instance
 * and cannot be set to null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSAddGroupMemberRequest extends WSGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupMemberBody body = new WSGroupMemberBody();

    public final WSGroupMemberBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupMemberBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public WSAddGroupMemberRequest() {
        super("groupAddMember");
    }
}
