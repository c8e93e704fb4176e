package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A session the server allocated with one device of a receiver.
 */
@Entity(tableName = "session")
public class SessionEntity {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "session_id")
    public String sessionId = "";

    @ColumnInfo(name = "receiver_id")
    public String receiverId;

    @ColumnInfo(name = "device_id")
    public int deviceId;

    @ColumnInfo(name = "has_received")
    public Boolean hasReceived_msg_yet;

    @ColumnInfo(name = "has_sent")
    public Boolean hasSent_msg_yet;

    @ColumnInfo(name = "registartion_id")
    public String registrationId;
}
