/*
 * Group update request with sub type groupImageChange whose body is a WSGroupImageBody. The body
 * is created at construction, so getBody returns an instance unless setBody stores null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EGroupImageChangeRequest extends WSE2EGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupImageBody body = new WSGroupImageBody();

    public WSE2EGroupImageChangeRequest() {
        super("groupImageChange");
    }

    public final WSGroupImageBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupImageBody body) {
        this.body = body;
    }
}
