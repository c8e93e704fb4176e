package com.solnetro.base.data.db.entities.burn;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The burn (self-destruct) timer state of a chat, a row of burn_message_info, keyed by number.
 */
@Entity(tableName = "burn_message_info")
public class BurnMessageInfo {

    public String callerId;

    @NonNull
    @PrimaryKey
    public String number = "";

    @ColumnInfo(name = "entry_type")
    public int entryType;

    @ColumnInfo(name = "burn_entry_time")
    public long burnEntryTime;

    @ColumnInfo(name = "burn_time")
    public int burnTime;

    @ColumnInfo(name = "burn_timer_index")
    public int burnTimeIndex;

    @ColumnInfo(name = "messagetype")
    public int messageType;

    public BurnMessageInfo() {
    }
}
