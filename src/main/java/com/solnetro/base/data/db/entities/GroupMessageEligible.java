package com.solnetro.base.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many group members a sent group message (its call id) is still to reach, a row of
 * group_message_eligible_table.
 */
@Entity(tableName = "group_message_eligible_table")
public class GroupMessageEligible {

    @PrimaryKey
    public int _id;

    @NonNull
    @ColumnInfo(name = "callerid")
    public String callId = "";

    @ColumnInfo(name = "groupid")
    public String groupId;

    public int eligibleCount;

    public GroupMessageEligible() {
    }
}
