/*
 * Builds a group update request that passes "groupImageChange" to its parent and carries a
 * WSGroupImageBody under "body", whose image stays null until the caller sets it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSGroupImageChangeRequest extends WSGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupImageBody body;

    public WSGroupImageChangeRequest() {
        super("groupImageChange");
        this.body = new WSGroupImageBody();
    }

    public final WSGroupImageBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupImageBody body) {
        this.body = body;
    }
}
