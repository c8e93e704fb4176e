/*
 * Outgoing report request wrapping one WsReportBody.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsReportRequest extends WSBaseRequest {
    @SerializedName("body")
    private WsReportBody body;

    public WsReportRequest() {
        // Passes code 20 to WSBaseRequest. body stays null until setBody is called.
        super(20);
    }

    public final WsReportBody getBody() {
        return this.body;
    }

    public final void setBody(WsReportBody body) {
        this.body = body;
    }
}
