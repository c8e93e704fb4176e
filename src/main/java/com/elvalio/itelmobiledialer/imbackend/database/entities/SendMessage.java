package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A one-to-one message kept until a session is allocated for it.
 */
@Entity(tableName = "message_entity")
public class SendMessage {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "message_id")
    public String message_id = "";

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "receiver")
    public String receiver;

    @ColumnInfo(name = "is_session_allocated")
    public Boolean isSessionAllocated;

    @ColumnInfo(name = "edit_count")
    public int editCount;

    @ColumnInfo(name = "is_sender_key")
    public Boolean isSenderKey;
}
