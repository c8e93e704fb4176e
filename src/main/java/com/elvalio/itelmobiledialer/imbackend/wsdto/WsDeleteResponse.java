/*
 * Parsed deletion reply with the same body shape as WsDeleteMessageRequest plus a subject.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsDeleteResponse extends WSBaseResponse {

    /**
     * Created eagerly, so getBody returns non-null when the JSON has no body key.
     */
    @SerializedName("body")
    private WsDeleteMessageBody body = new WsDeleteMessageBody();

    @SerializedName("sub")
    private String subject;

    public final WsDeleteMessageBody getBody() {
        return this.body;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setBody(WsDeleteMessageBody body) {
        this.body = body;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }
}
