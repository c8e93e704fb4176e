/*
 * Builds an unsubscribe request with the same cid and body keys and SubUnsubUsers type as
 * WSSubscribeRequest. Both fields start null and both setters accept null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.SubUnsubUsers;

/**
 * Unsubscribe Request
 */
public final class WSUnsubscribeRequest extends WSBaseRequest {

    @SerializedName("cid")
    private String callID;

    @SerializedName("body")
    private SubUnsubUsers body;

    public WSUnsubscribeRequest() {
        super(3);
    }

    public final SubUnsubUsers getBody() {
        return body;
    }

    public final String getCallID() {
        return callID;
    }

    public final void setBody(SubUnsubUsers body) {
        this.body = body;
    }

    public final void setCallID(String callID) {
        this.callID = callID;
    }
}
