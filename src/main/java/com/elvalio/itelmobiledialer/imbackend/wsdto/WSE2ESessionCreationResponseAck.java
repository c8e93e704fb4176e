/*
 * A request carrying only a session id under "ssnid"; the constructor passes 57 to the base
 * request, and the id stays -111 until set.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2ESessionCreationResponseAck extends WSBaseRequest {
    @SerializedName("ssnid")
    private long sessionId = -111;

    public WSE2ESessionCreationResponseAck() {
        super(57);
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
