/*
 * Holds the reply listing running group calls as WSGroupID entries under "body", together with an
 * "e2e" value stored as an Integer; these start as an empty list and 0.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSGroupID;

import java.util.ArrayList;

public final class WSFetchRunningGroupCallResponse extends WSBaseResponse {
    @SerializedName("body")
    private ArrayList<WSGroupID> body;
    @SerializedName("e2e")
    private Integer isE2e;

    public WSFetchRunningGroupCallResponse() {
        super();
        this.body = new ArrayList<>();
        this.isE2e = 0;
    }

    public final ArrayList<WSGroupID> getBody() {
        return this.body;
    }

    /**
     * Returns the Integer itself, not a boolean, so callers compare its value.
     */
    public final Integer isE2e() {
        return this.isE2e;
    }

    public final void setBody(ArrayList<WSGroupID> body) {
        this.body = body;
    }

    public final void setE2e(Integer isE2e) {
        this.isE2e = isE2e;
    }
}
