/*
 * Outgoing deletion request that wraps a WsDeleteMessageBody with a subject string.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsDeleteMessageRequest extends WSBaseRequest {
    @SerializedName("body")
    private WsDeleteMessageBody body;

    @SerializedName("sub")
    private String subject;

    public WsDeleteMessageRequest() {
        // Passes code 104 to WSBaseRequest. Body and subject stay null until set, so default Gson
        // leaves both out.
        super(104);
    }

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
