/*
 * Parsed privacy reply holding a WsPrivacyBody and a subject.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsPrivacyResponse extends WSBaseResponse {

    /**
     * Built eagerly, so when the JSON has no body, getBody returns the defaults: status 1,
     * restriction 0 and no members.
     */
    @SerializedName("body")
    private WsPrivacyBody body = new WsPrivacyBody();

    @SerializedName("sub")
    private String subject;

    public final WsPrivacyBody getBody() {
        return this.body;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setBody(WsPrivacyBody body) {
        this.body = body;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }
}
