/*
 * One session id under JSON key "ssnid", the element type of the SessionUpdatedMessage session
 * list; it reads -111 until it is set or filled from JSON.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class SessionHolder {
    @SerializedName("ssnid")
    private long sessionId;

    public final long getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public SessionHolder() {
        this.sessionId = -111L;
    }
}
