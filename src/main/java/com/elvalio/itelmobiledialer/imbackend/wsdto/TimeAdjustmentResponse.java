/*
 * Response carrying a server timestamp under "svts" and a timestamp under "ts".
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class TimeAdjustmentResponse extends WSBaseResponse {
    @SerializedName("svts")
    private long serverTimestamp;

    @SerializedName("ts")
    private long timestamp;

    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public TimeAdjustmentResponse() {
        // Both start at the local clock, so a reply missing either key leaves that field at
        // construction time instead of 0.
        this.timestamp = System.currentTimeMillis();
        this.serverTimestamp = System.currentTimeMillis();
    }
}
