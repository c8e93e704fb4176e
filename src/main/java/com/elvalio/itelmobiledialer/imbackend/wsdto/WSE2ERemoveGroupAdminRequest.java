/*
 * Request that passes the string "groupRemoveAdmin" to WSE2EGroupUpdateRequest and carries a
 * WSGroupAdminBody under the key body.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSE2ERemoveGroupAdminRequest extends WSE2EGroupUpdateRequest {

    public WSE2ERemoveGroupAdminRequest() {
        super("groupRemoveAdmin");
    }

    /**
     * Starts as an empty WSGroupAdminBody, and setBody rejects null.
     */
    @SerializedName("body")
    private WSGroupAdminBody body = new WSGroupAdminBody();

    public final WSGroupAdminBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupAdminBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }
}
