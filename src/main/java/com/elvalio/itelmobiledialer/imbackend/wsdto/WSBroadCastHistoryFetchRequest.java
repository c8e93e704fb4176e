/*
 * History fetch request with type code 105 carrying a target user, a group id, a start timestamp
 * "ts" and an end timestamp "tots". Both timestamps start at the adjusted clock, and the group id
 * starts at -111.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSBroadCastHistoryFetchRequest extends WSBaseRequest {
    @SerializedName("to")
    private String toUser;

    @SerializedName("gid")
    private long groupId;

    @SerializedName("ts")
    private long timeStamp;

    @SerializedName("tots")
    private long toTimeStamp;

    @Override
    public void updateRequestMessage() {
        super.updateRequestMessage();
        long currentTimeMillis = System.currentTimeMillis();
        UserDataManager.Companion manager = UserDataManager.Companion;
        this.timeStamp = currentTimeMillis + manager.getTimeAdjustment();
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final long getToTimeStamp() {
        return this.toTimeStamp;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToTimeStamp(long toTimeStamp) {
        this.toTimeStamp = toTimeStamp;
    }

    public final void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public WSBroadCastHistoryFetchRequest() {
        super(105);
        long currentTimeMillis = System.currentTimeMillis();
        UserDataManager.Companion manager = UserDataManager.Companion;
        this.timeStamp = currentTimeMillis + manager.getTimeAdjustment();
        // Reads the clock a second time, so it can be a millisecond or more past timeStamp. Both
        // values use the same adjustment; for example a clock of 2,000 with an adjustment of 50
        // gives 2,050.
        this.toTimeStamp = System.currentTimeMillis() + manager.getTimeAdjustment();
        this.groupId = -111L;
    }
}
