/*
 * Request that passes code 57 to WSBaseRequest and names one device id under the JSON key dvID.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EInvalidateSessionRequest extends WSBaseRequest {

    public WSE2EInvalidateSessionRequest() {
        super(57);
    }

    /**
     * Sent as -1 unless setDiscardedDevice is called.
     */
    @SerializedName("dvID")
    private long discardedDevice = -1L;

    public final long getDiscardedDevice() {
        return this.discardedDevice;
    }

    public final void setDiscardedDevice(long discardedDevice) {
        this.discardedDevice = discardedDevice;
    }
}
