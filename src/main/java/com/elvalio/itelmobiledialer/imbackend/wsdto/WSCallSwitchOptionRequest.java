/*
 * Call message sent with message type 209 that adds an e2e flag, defaulting to 0, to the fields
 * inherited from WSCallMessageRequest.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public class WSCallSwitchOptionRequest extends WSCallMessageRequest {
    @SerializedName("e2e")
    private Integer isE2e=0;

    public WSCallSwitchOptionRequest() {
        super(209);
    }

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }
}
