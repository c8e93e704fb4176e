/*
 * Request that passes the string "groupRemoveMember" to WSE2EGroupUpdateRequest and carries a
 * WSGroupMemberBody under the key body.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ERemoveGroupMemberRequest extends WSE2EGroupUpdateRequest {

    public WSE2ERemoveGroupMemberRequest() {
        super("groupRemoveMember");
    }

    /**
     * Starts as an empty WSGroupMemberBody, and setBody rejects null.
     */
    @SerializedName("body")
    private WSGroupMemberBody body = new WSGroupMemberBody();

    public final WSGroupMemberBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupMemberBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }
}
