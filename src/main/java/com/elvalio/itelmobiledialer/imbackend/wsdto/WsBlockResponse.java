/*
 * Gson model for a reply whose rType defaults to 4, the same code WsBlockRequest passes to its
 * base. It holds a member list under body.mems plus status and uid, like WsBlockListResponse but
 * without the to field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsBlockResponse {

    @SerializedName("body")
    private WsBlockedResponseMembersBody body;

    /**
     * Stays -111 when the parsed JSON has no sts key, because Gson runs the no-arg constructor
     * first.
     */
    @SerializedName("sts")
    private int status = -111;

    @SerializedName("rType")
    private int rType = 4;

    @SerializedName("uid")
    private String user;

    public WsBlockResponse() {
        this.body = new WsBlockedResponseMembersBody();
    }

    public final WsBlockedResponseMembersBody getBody() {
        return this.body;
    }

    public final int getRType() {
        return this.rType;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setBody(WsBlockedResponseMembersBody body) {
        this.body = body;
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
