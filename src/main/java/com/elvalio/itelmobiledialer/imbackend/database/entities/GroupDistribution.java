package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A group's sender-key distribution id, its version and whether it is ready to send.
 */
@Entity(tableName = "group_distribution")
public class GroupDistribution {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "group_id")
    public String groupId = "";

    @ColumnInfo(name = "is_group_ready")
    public Boolean isGroupReady;

    @ColumnInfo(name = "group_version")
    public Integer groupVersion;

    @ColumnInfo(name = "distribution_id")
    public String distributionId;
}
