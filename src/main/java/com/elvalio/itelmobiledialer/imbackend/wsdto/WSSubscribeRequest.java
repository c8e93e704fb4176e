/*
 * Builds a request carrying a call id under cid and a SubUnsubUsers body. Neither field has a
 * starting value and the setters take null, so getBody returns null until setBody is called with
 * an object.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.SubUnsubUsers;

/**
 * Subscribe Request
 */
public final class WSSubscribeRequest extends WSBaseRequest {

    @SerializedName("cid")
    private String callID;

    @SerializedName("body")
    private SubUnsubUsers body;


    public WSSubscribeRequest() {
        super(2);
    }

    public final SubUnsubUsers getBody() {
        return this.body;
    }

    public final String getCallID() {
        return this.callID;
    }

    public final void setBody(SubUnsubUsers body) {
        this.body = body;
    }

    public final void setCallID(String callID) {
        this.callID = callID;
    }
}
