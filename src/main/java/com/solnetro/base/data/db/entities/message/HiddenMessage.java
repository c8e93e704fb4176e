package com.solnetro.base.data.db.entities.message;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A chat hidden behind a pin code, a row of hidden_message.
 */
@Entity(tableName = "hidden_message")
public class HiddenMessage {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    public String number;

    @ColumnInfo(name = "groupid")
    public String groupId;

    @ColumnInfo(name = "is_encrypted")
    public boolean isEncrypted;

    public String pin_code;

    @ColumnInfo(name = "is_group_chat")
    public boolean isGroupChat;

    public HiddenMessage() {
    }
}
