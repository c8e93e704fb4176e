/*
 * Request with code 63 that names one device by a long id under dvID.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WsInvalidationRequest extends WSBaseRequest {

    @SerializedName("dvID")
    private long discardedDevice;

    public WsInvalidationRequest() {
        super(63);
        // Starts at -1L and is sent as -1 unless setDiscardedDevice changes it, because a
        // primitive long is never omitted.
        this.discardedDevice = -1L;
    }

    public final long getDiscardedDevice() {
        return this.discardedDevice;
    }

    public final void setDiscardedDevice(long discardedDevice) {
        this.discardedDevice = discardedDevice;
    }
}
