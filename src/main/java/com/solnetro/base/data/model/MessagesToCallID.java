/*
 * Pairs a message text with a call ID, the user name or group ID and sender it belongs to, and a
 * timestamp. The three constructors differ only in where the timestamp comes from: the current
 * clock, a numeric string or a boxed Long. Sorting uses the timestamp, while equals and hashCode
 * use only the call ID.
 */
package com.solnetro.base.data.model;

public class MessagesToCallID implements Comparable<MessagesToCallID> {
    public String message;
    public String callID;
    /**
     * Epoch milliseconds when taken from the clock; the other constructors store the value given
     * as is.
     */
    long timestamp;
    String userNameOrGroupID;
    String fromUser;
    boolean isGroup;

    public MessagesToCallID(String message, String callID, String userNameOrGroupID, String fromUser, boolean isGroup) {
        this.message = message;
        this.callID = callID;
        this.userNameOrGroupID = userNameOrGroupID;
        this.fromUser = fromUser;
        this.isGroup = isGroup;
        // Stamps creation time, so objects built one after another sort oldest first.
        this.timestamp = System.currentTimeMillis();
    }

    public MessagesToCallID(String message, String callID, String userNameOrGroupID, String fromUser, boolean isGroup, String timestamp) {
        this.message = message;
        this.callID = callID;
        this.userNameOrGroupID = userNameOrGroupID;
        this.fromUser = fromUser;
        this.isGroup = isGroup;
        // Throws NumberFormatException when the string is not a plain decimal long, e.g. "12345"
        // parses while "abc" does not.
        this.timestamp = Long.parseLong(timestamp);
    }

    public MessagesToCallID(String message, String callID, String userNameOrGroupID, String fromUser, boolean isGroup, Long timestamp) {
        this.message = message;
        this.callID = callID;
        this.userNameOrGroupID = userNameOrGroupID;
        this.fromUser = fromUser;
        this.isGroup = isGroup;
        // Unboxing a null Long here throws NullPointerException.
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCallID() {
        return callID;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getUserNameOrGroupID() {
        return userNameOrGroupID;
    }

    public void setUserNameOrGroupID(String userNameOrGroupID) {
        this.userNameOrGroupID = userNameOrGroupID;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    @Override
    public int compareTo(MessagesToCallID o) {
        // Ascending order: a timestamp of 100 sorts before 200, and equal timestamps compare as 0
        // even when the call IDs differ.
        return Long.compare(timestamp, o.timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // The cast fails for other types and the call fails when the other object's callID is
        // null; both exceptions end in false.
        try {
            return ((MessagesToCallID) obj).callID.equals(this.callID);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so objects that are equal get equal hashes.
        return callID == null ? 0 : callID.hashCode();
    }

    @Override
    public String toString() {
        return "MessagesToCallID{" +
                "message='" + message + '\'' +
                ", callID='" + callID + '\'' +
                ", timestamp=" + timestamp +
                ", userNameOrGroupID='" + userNameOrGroupID + '\'' +
                ", fromUser='" + fromUser + '\'' +
                ", isGroup=" + isGroup +
                '}';
    }
}
