/*
 * Response adding a "ts" timestamp to the WSBaseResponse fields; the timestamp reads 0 when the
 * reply has no such key.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class HistoryFetchResponse extends WSBaseResponse {
    @SerializedName("ts")
    private long timeStamp;

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
