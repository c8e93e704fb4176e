/*
 * Pairs a number-group id with an int notification status; the no-argument constructor keeps the
 * defaults, an empty id and 0.
 */
package com.solnetro.base.data.db.entities.message;

public class MessageNotificationStatus {

    public MessageNotificationStatus() {
    }

    public MessageNotificationStatus(String numberGroupId, int notificationStatus) {
        this.numberGroupId = numberGroupId;
        this.notificationStatus = notificationStatus;
    }

    public String numberGroupId = "";

    public int notificationStatus= 0;
}
