/*
 * Mutable holder pairing a user id and a group id with a from and to time. Fields are set one by
 * one through setters and read back through getters, and toString prints all five.
 */
package com.solnetro.base.data.db.entities;

import java.util.Date;

public final class ImTimePair {

    private String pairId = "-111";

    private String userId;

    private String groupId;

    /**
     * Both times start as Date(-1L), one millisecond before the epoch, not null, so the getters
     * return a non-null date unless a setter has stored null.
     */
    private Date fromTime = new Date(-1L);

    private Date toTime = new Date(-1L);

    @Override
    public String toString() {
        return "ImTimePair(pairId='" + this.pairId + "', userId=" + this.userId + ", groupId=" + this.groupId + ", fromTime=" + this.fromTime + ", toTime=" + this.toTime + ")";
    }

    public final Date getFromTime() {
        return this.fromTime;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getPairId() {
        return this.pairId;
    }

    public final Date getToTime() {
        return this.toTime;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setFromTime(Date date) {
        this.fromTime = date;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }

    public final void setPairId(String str) {
        this.pairId = str;
    }

    public final void setToTime(Date date) {
        this.toTime = date;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }
}
