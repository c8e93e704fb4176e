/*
 * Group update request built with the operation name "groupAddAdmin", which is passed to
 * WSGroupUpdateRequest. It carries a WSGroupAdminBody under "body" that starts as a new instance
 * and cannot be set to null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSAddGroupAdminRequest extends WSGroupUpdateRequest {
    @SerializedName("body")
    private WSGroupAdminBody body = new WSGroupAdminBody();

    public final WSGroupAdminBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupAdminBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public WSAddGroupAdminRequest() {
        super("groupAddAdmin");
    }
}
