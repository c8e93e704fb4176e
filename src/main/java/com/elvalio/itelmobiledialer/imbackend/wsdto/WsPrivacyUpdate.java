/*
 * Outgoing privacy request carrying a WsPrivacyBody and a subject.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsPrivacyUpdate extends WSBaseRequest {

    @SerializedName("body")
    private WsPrivacyBody body;

    @SerializedName("sub")
    private String subject;

    public WsPrivacyUpdate() {
        // Passes code 19 to WSBaseRequest and leaves body null, unlike WsPrivacyResponse. setBody
        // must be called for any body to be sent.
        super(19);
    }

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
