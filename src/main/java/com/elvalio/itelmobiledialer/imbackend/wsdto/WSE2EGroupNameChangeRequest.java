/*
 * Group update request with sub type groupNameChange whose body is a WSGroupNameBody. The body is
 * created at construction, so getBody returns an instance unless setBody stores null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EGroupNameChangeRequest extends WSE2EGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupNameBody body = new WSGroupNameBody();

    public WSE2EGroupNameChangeRequest() {
        super("groupNameChange");
    }

    public final WSGroupNameBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupNameBody body) {
        this.body = body;
    }
}
