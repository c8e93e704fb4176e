/*
 * Request with message type 48 that carries only a timestamp: the device clock plus
 * UserDataManager's time adjustment.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSDeleteMyAccountRequest extends WSBaseRequest {
    @SerializedName("ts")
    private long timeStamp;

    public WSDeleteMyAccountRequest() {
        super(48);
        this.timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
    }

    /**
     * Recomputes the timestamp after the base update, so each call stamps the current adjusted
     * time rather than the construction time. For example, a clock of 1000 and an adjustment of
     * 250 give 1250.
     */
    @Override
    public void updateRequestMessage() {
        super.updateRequestMessage();
        this.timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
    }
}
