/*
 * A Gson-mapped request with an old PIN under oldpin and a timestamp under ts. The timestamp is
 * the local clock plus UserDataManager's time adjustment, set once in the constructor and again
 * whenever updateRequestMessage runs.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

// R - Request
public final class WSNumberChangeRequest extends WSBaseRequest {

    @SerializedName("oldpin")
    private String oldPin;

    @SerializedName("ts")
    private long timeStamp;


    @Override
    public void updateRequestMessage() {
        // The base update runs first, and then ts is refreshed. For example, an adjustment of 1500
        // and a clock of 1000000 give 1001500.
        super.updateRequestMessage();

        long timeNow = System.currentTimeMillis();
        timeStamp = UserDataManager.Companion.getTimeAdjustment() + timeNow;
    }

    public final String getOldPin() {
        return this.oldPin;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public WSNumberChangeRequest() {
        super(47);
        long timeNow = System.currentTimeMillis();
        timeStamp = UserDataManager.Companion.getTimeAdjustment() + timeNow;
    }

}
