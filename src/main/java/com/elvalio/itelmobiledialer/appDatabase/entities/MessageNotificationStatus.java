/*
 * Room entity that stores one integer notification status per number-group id, keyed by that id so
 * each group has at most one row.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MessageNotificationStatus {
    @PrimaryKey
    @NonNull
    public String numberGroupId="";
    public int notificationStatus=0;

    public MessageNotificationStatus() {
    }

    public MessageNotificationStatus(String numberGroupId, int notificationStatus) {
        this.numberGroupId = numberGroupId;
        this.notificationStatus = notificationStatus;
    }
}
