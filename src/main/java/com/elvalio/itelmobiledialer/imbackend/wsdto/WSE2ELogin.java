/*
 * Request that passes code 56 to WSBaseRequest and carries a device id under dvID.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2ELogin extends WSBaseRequest {
    public WSE2ELogin() {
        super(56);
    }

    /**
     * Sent as -111 unless setDeviceId is called.
     */
    @SerializedName("dvID")
    private long deviceId = -111L;

    public final long getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
