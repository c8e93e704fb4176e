/*
 * Outgoing request whose body holds member ID strings under mems.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsBlockRequest extends WSBaseRequest {

    @SerializedName("body")
    private WsBlockedMembersBody body;

    public WsBlockRequest() {
        // Passes the fixed code 4 to WSBaseRequest. The new body's member list is null, and
        // default Gson leaves it out.
        super(4);
        this.body = new WsBlockedMembersBody();
    }

    public final WsBlockedMembersBody getBody() {
        return this.body;
    }

    public final void setBody(WsBlockedMembersBody body) {
        this.body = body;
    }
}
