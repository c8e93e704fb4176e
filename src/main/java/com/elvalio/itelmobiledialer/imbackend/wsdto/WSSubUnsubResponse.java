/*
 * Maps a response onto a SubUnsubUsers body and a call id through Gson. Neither field has a
 * starting value and both setters accept null, so the getters return null when a key is missing.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.SubUnsubUsers;

/**
 * Subscribe/Unsubscribe response
 */
public final class WSSubUnsubResponse extends WSBaseResponse {

    @SerializedName("body")
    private SubUnsubUsers body;

    @SerializedName("cid")
    private String callId;


    public final SubUnsubUsers getBody() {
        return this.body;
    }

    public final String getCallId() {
        return this.callId;
    }

    public final void setBody(SubUnsubUsers body) {
        this.body = body;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }
}
