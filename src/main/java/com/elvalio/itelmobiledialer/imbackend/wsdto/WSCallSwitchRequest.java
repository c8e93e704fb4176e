/*
 * Adds hold, mic and video values to the switch option request, so it also goes out as message
 * type 209 with the group, call, tag and e2e fields.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSCallSwitchRequest extends WSCallSwitchOptionRequest {
    @SerializedName("hold")
    private int holdStatus = -111;

    @SerializedName("mic")
    private int microPhoneStatus = -111;

    @SerializedName("video")
    private int videoStatus = -111;

    public final int getHoldStatus() {
        return this.holdStatus;
    }

    public final int getMicroPhoneStatus() {
        return this.microPhoneStatus;
    }

    public final int getVideoStatus() {
        return this.videoStatus;
    }

    public final void setHoldStatus(int holdStatus) {
        this.holdStatus = holdStatus;
    }

    public final void setMicroPhoneStatus(int microPhoneStatus) {
        this.microPhoneStatus = microPhoneStatus;
    }

    public final void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
