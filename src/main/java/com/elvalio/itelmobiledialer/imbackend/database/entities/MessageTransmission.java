package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One encrypted message on its way over one session, kept until the server acknowledges it.
 */
@Entity(tableName = "message_transmission", primaryKeys = {"message_id", "session_id"})
public class MessageTransmission {
    @NonNull
    @ColumnInfo(name = "message_id")
    public String messageId = "";

    @NonNull
    @ColumnInfo(name = "session_id")
    public String sessionId = "";

    @ColumnInfo(name = "message_data")
    public String messageData;

    @ColumnInfo(name = "isPending")
    public Boolean isPending;

    @ColumnInfo(name = "original_destination")
    public String originalDestination;

    @ColumnInfo(name = "last_sent_time")
    public long lastSentTime;

    /** -1 until set: a new transmission is older than any edit of its message (E2EMessaging sends it when lower). */
    @ColumnInfo(name = "editCount")
    public int editCount = -1;

    @ColumnInfo(name = "isSenderKey")
    public boolean isSenderKey;
}
