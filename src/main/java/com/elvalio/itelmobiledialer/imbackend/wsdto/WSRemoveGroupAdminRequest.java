package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Remove Group Admin Request
 */
public final class WSRemoveGroupAdminRequest extends WSGroupUpdateRequest {

    /**
     * Starts with an empty body, so a new request has a body to fill in. setBody checks its
     * argument through Intrinsics.checkNotNullParameter.
     */
    @SerializedName("body")
    private WSGroupAdminBody body = new WSGroupAdminBody();

    public WSRemoveGroupAdminRequest() {
        // The action name handed to WSGroupUpdateRequest.
        super("groupRemoveAdmin");
    }

    public final WSGroupAdminBody getBody() {
        return this.body;
    }

    public final void setBody(WSGroupAdminBody body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }
}
