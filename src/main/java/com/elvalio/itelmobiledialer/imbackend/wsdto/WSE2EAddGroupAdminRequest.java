/*
 * Group update request with sub type groupAddAdmin whose body is a WSGroupAdminBody. The body is
 * created at construction, so getBody returns an instance unless setBody stores null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EAddGroupAdminRequest extends WSE2EGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupAdminBody body = new WSGroupAdminBody();

    public WSE2EAddGroupAdminRequest() {
        super("groupAddAdmin");
    }

    public final WSGroupAdminBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupAdminBody body) {
        this.body = body;
    }
}
