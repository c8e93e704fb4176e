package com.solnetro.base.data.db.entities.message;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A span of a chat's message history already fetched from the server, a row of
 * message_history_time_table.
 */
@Entity(tableName = "message_history_time_table")
public class MessageHistoryTime {

    @PrimaryKey
    public long id;

    @ColumnInfo(name = "group_or_user")
    public String groupOrUser;

    @ColumnInfo(name = "from_date")
    public Date fromDate;

    @ColumnInfo(name = "to_date")
    public Date toDate;

    @ColumnInfo(name = "is_group_chat")
    public boolean isGroupChat;

    public MessageHistoryTime() {
    }
}
