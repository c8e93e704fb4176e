/*
 * Holds one row of the detailed referral report. Its values are set through a Builder and only
 * read afterwards, except for a day label and visibility flag that callers set later. Its natural
 * ordering puts the newest events first by eventTime.
 */
package com.solnetro.base.data.api.referral;

public class ReferralDetailedReport implements Comparable {

    private int eventID;
    private double referrerBonusAmount;
    private String friendContact;
    private long eventTime;
    private String friendPin;
    private int channelId;
    private int status;

    private ReferralDetailedReport(Builder builder) {
        this.eventID = builder.eventID;
        this.referrerBonusAmount = builder.referrerBonusAmount;
        this.friendContact = builder.friendContact;
        this.eventTime = builder.eventTime;
        this.friendPin = builder.friendPin;
        this.channelId = builder.channelId;
        this.status = builder.status;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getEventID() {
        return eventID;
    }

    public double getReferrerBonusAmount() {
        return referrerBonusAmount;
    }

    public String getFriendContact() {
        return friendContact;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getFriendPin() {
        return friendPin;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * day and isDayVisible are not set by the Builder. They stay null and false until their
     * setters are called.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isDayVisible() {
        return isDayVisible;
    }

    public void setDayVisible(boolean dayVisible) {
        isDayVisible = dayVisible;
    }

    private String day;
    private boolean isDayVisible;

    /**
     * Sorts by eventTime, newest first. With times 200 and 100, 200 compared to 100 gives -1, so
     * 200 comes first. Passing anything that is not a ReferralDetailedReport throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        long compareQuantity = ((ReferralDetailedReport) o).eventTime;
        long ownTime = this.eventTime;
        //descending order
        return ownTime > compareQuantity ? -1 : (ownTime == compareQuantity ? 0 : 1);
    }

    /**
     * Reachable only through newBuilder. Fields left unset keep their defaults (0, 0.0 or null) in
     * the built object. Each build call yields a separate object holding the current values.
     */
    public static final class Builder {
        private int channelId;
        private int eventID;
        private long eventTime;
        private String friendContact;
        private String friendPin;
        private double referrerBonusAmount;
        private int status;

        private Builder() {
        }

        public ReferralDetailedReport build() {
            return new ReferralDetailedReport(this);
        }

        public Builder setChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setEventID(int eventID) {
            this.eventID = eventID;
            return this;
        }

        public Builder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public Builder setFriendContact(String friendContact) {
            this.friendContact = friendContact;
            return this;
        }

        public Builder setFriendPin(String friendPin) {
            this.friendPin = friendPin;
            return this;
        }

        public Builder setReferrerBonusAmount(double referrerBonusAmount) {
            this.referrerBonusAmount = referrerBonusAmount;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
