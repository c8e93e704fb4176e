/*
 * Carries the device clock reading under key ts in a request whose constructor hands code 21 to
 * WSBaseRequest.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsTimeAdjustmentRequest extends WSBaseRequest {

    /**
     * Read once, at construction, from the raw clock with no adjustment added.
     */
    @SerializedName("ts")
    private long timestamp = System.currentTimeMillis();

    public WsTimeAdjustmentRequest() {
        super(21);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
