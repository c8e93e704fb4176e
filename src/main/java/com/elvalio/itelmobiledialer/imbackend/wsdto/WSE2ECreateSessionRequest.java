/*
 * Request with message type 52 that sends an identity key under idk and a target user under to.
 * Both default to empty strings, so neither is null unless a setter stores null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2ECreateSessionRequest extends WSBaseRequest {

    @SerializedName("idk")
    private String identityKey="";
    @SerializedName("to")
    private String toUser = "";

    public WSE2ECreateSessionRequest() {
        super(52);
    }

    public final String getIdentityKey() {
        return this.identityKey;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }
}
