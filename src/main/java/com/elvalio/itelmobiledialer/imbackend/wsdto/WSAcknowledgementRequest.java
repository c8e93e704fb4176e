/*
 * Acknowledgement request with type code 46 naming an event type, a target user and a timestamp.
 * The event type starts at 48 and the target user starts null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSAcknowledgementRequest extends WSBaseRequest {
    @SerializedName("evType")
    private int eventType;

    @SerializedName("to")
    private String toUser;

    @SerializedName("ts")
    private long timeStamp;

    public final int getEventType() {
        return this.eventType;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public WSAcknowledgementRequest() {
        super(46);
        long currentTimeMillis = System.currentTimeMillis();
        UserDataManager.Companion manager = UserDataManager.Companion;
        // The local clock plus the adjustment from UserDataManager; for example a clock of
        // 1,000,000 ms with an adjustment of -400 gives 999,600. Only the constructor and
        // setTimeStamp set it; the inherited updateRequestMessage leaves it alone.
        this.timeStamp = currentTimeMillis + manager.getTimeAdjustment();
        this.eventType = 48;
    }
}
