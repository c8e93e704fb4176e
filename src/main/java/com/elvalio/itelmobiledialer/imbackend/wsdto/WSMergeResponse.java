/*
 * A Gson-mapped reply to a merge that adds a call id (cid) and an e2e value to WSBaseResponse.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

// R - Response
public final class WSMergeResponse extends WSBaseResponse {

    @SerializedName("cid")
    private String callId;
    @SerializedName("e2e")
    private Integer e2e = (Integer) (0);

    public final String getCallId() {
        return this.callId;
    }

    /**
     * Returns the Integer as it is, not a boolean. e2e defaults to 0 when the key is absent,
     * because the implicit no-arg constructor runs the initializer.
     */
    public final Integer isE2e() {
        return this.e2e;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final void setE2e(Integer e2e) {
        this.e2e = e2e;
    }
}
