/*
 * Carries a WsBlockedMembersBody under key body in a request whose constructor passes code 5 to
 * WSBaseRequest.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WsUnBlockRequest extends WSBaseRequest {

    /**
     * Starts as a fresh instance, so a newly built request returns a non-null body; setBody
     * rejects null through the Kotlin intrinsic check before assigning.
     */
    @SerializedName("body")
    private WsBlockedMembersBody body = new WsBlockedMembersBody();

    public WsUnBlockRequest() {
        super(5);
    }

    public final WsBlockedMembersBody getBody() {
        return body;
    }

    public final void setBody(WsBlockedMembersBody wsBlockedMembersBody) {
        Intrinsics.checkNotNullParameter(wsBlockedMembersBody, "<set-?>");
        body = wsBlockedMembersBody;
    }

}
