/*
 * Gson model for a reply that carries a member list under body.mems, plus status, response type,
 * uid and to strings. It does not extend the base request or response classes, so every field on
 * the wire is declared here.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsBlockListResponse {

    @SerializedName("body")
    private WsBlockedResponseMembersBody body;

    /**
     * Gson builds this object through the no-arg constructor, so the value stays -111 when the
     * JSON has no sts key.
     */
    @SerializedName("sts")
    private int status = -111;

    /**
     * Defaults to 5, where WsBlockResponse defaults to 4. An rType value in the parsed JSON
     * replaces the default.
     */
    @SerializedName("rType")
    private int rType = 5;

    @SerializedName("uid")
    private String user;

    @SerializedName("to")
    private String toUser;

    public WsBlockListResponse() {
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

    public final String getToUser() {
        return this.toUser;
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

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public final void setUser(String user) {
        this.user = user;
    }
}
