/*
 * Request with type code 202 that adds only an "e2e" flag, which starts at 0 and may be set to
 * null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class FetchRunningGroupCallRequest extends WSBaseRequest {
    @SerializedName("e2e")
    private Integer isE2e;

    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }

    public FetchRunningGroupCallRequest() {
        super(202);
        this.isE2e = 0;
    }
}
