/*
 * Body of a call termination message that holds the call duration under key dur, starting at -111
 * until setCallDuration is called.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSCallTerminationBody {
    @SerializedName("dur")
    private long callDuration =  -111L;

    public final long getCallDuration() {
        return this.callDuration;
    }

    public final void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }
}
