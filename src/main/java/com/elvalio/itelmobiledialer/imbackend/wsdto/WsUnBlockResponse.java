/*
 * Holds a reply read and written with Gson keys uid, sts, body and rType; unlike the request
 * classes it does not extend WSBaseRequest and keeps its type code in its own rType field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WsUnBlockResponse {

    @SerializedName("uid")
    private String user;

    /**
     * Left at -111 when the sts key is missing.
     */
    @SerializedName("sts")
    private int status = -111;

    @SerializedName("body")
    private WsBlockedResponseMembersBody body = new WsBlockedResponseMembersBody();

    /**
     * Defaults to 5, the same code WsUnBlockRequest passes to its base.
     */
    @SerializedName("rType")
    private int rType = 5;

    public final WsBlockedResponseMembersBody getBody() {
        return body;
    }

    public final int getRType() {
        return rType;
    }

    public final int getStatus() {
        return status;
    }

    public final String getUser() {
        return user;
    }

    /**
     * Rejects null before the assignment, so the body cannot be cleared through this setter.
     */
    public final void setBody(WsBlockedResponseMembersBody wsBlockedResponseMembersBody) {
        Intrinsics.checkNotNullParameter(wsBlockedResponseMembersBody, "<set-?>");
        body = wsBlockedResponseMembersBody;
    }

    public final void setRType(int rType) {
        this.rType = rType;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUser(String user) {
        this.user = user;
    }

}
