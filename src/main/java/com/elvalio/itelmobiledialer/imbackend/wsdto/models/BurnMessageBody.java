/*
 * Describes a burn message: sender, recipient, burn time in ms, an end-to-end flag, group id,
 * timeout and a timestamp. The timestamp is fixed when the object is built, from the device clock
 * plus the offset UserDataManager reports, so later changes to that offset do not alter an
 * existing body.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

import kotlin.jvm.internal.Intrinsics;

public class BurnMessageBody {

    /**
     * from and toUser start empty and their setters reject null, while groupId and timeOut stay
     * null until set.
     */
    @SerializedName("from")
    private String from = "";

    @SerializedName("to")
    private String toUser = "";

    @SerializedName("bts")
    private long burnTimeInMs;

    @SerializedName("e2e")
    private int isE2e;

    @SerializedName("gid")
    private String groupId;

    @SerializedName("time_out")
    private Long timeOut;

    /**
     * Example: an adjustment of 1500 ms and a clock reading of 1,000,000 give 1,001,500; the
     * offset is read only here, once per instance.
     */
    @SerializedName("ts")
    private long timeStamp = UserDataManager.Companion.getTimeAdjustment() + System.currentTimeMillis();

    public final long getBurnTimeInMs() {
        return burnTimeInMs;
    }

    public final String getFrom() {
        return from;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final Long getTimeOut() {
        return timeOut;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    public final String getToUser() {
        return toUser;
    }

    public final int isE2e() {
        return isE2e;
    }

    public final void setBurnTimeInMs(long burnTimeInMs) {
        this.burnTimeInMs = burnTimeInMs;
    }

    public final void setE2e(int e2e) {
        isE2e = e2e;
    }

    public final void setFrom(String from) {
        Intrinsics.checkNotNullParameter(from, "<set-?>");
        this.from = from;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setTimeOut(Long timeOut) {
        this.timeOut = timeOut;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setToUser(String toUser) {
        Intrinsics.checkNotNullParameter(toUser, "<set-?>");
        this.toUser = toUser;
    }

}
