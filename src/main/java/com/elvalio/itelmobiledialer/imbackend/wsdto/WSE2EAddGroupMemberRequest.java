/*
 * Group update request with sub type groupAddMember whose body is a WSGroupMemberBody. The body is
 * created at construction, so getBody returns an instance unless setBody stores null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EAddGroupMemberRequest extends WSE2EGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupMemberBody body = new WSGroupMemberBody();

    public WSE2EAddGroupMemberRequest() {
        super("groupAddMember");
    }

    public final WSGroupMemberBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupMemberBody body) {
        this.body = body;
    }
}
