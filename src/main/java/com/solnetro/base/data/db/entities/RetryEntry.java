package com.solnetro.base.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A message (call id) waiting to be sent again, with when and how often, a row of retry.
 */
@Entity(tableName = "retry")
public class RetryEntry {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "callerid")
    public String callerId = "";

    public String number;

    @ColumnInfo(name = "exact_retry_time")
    public Date exactRetryTime;

    @ColumnInfo(name = "retry_time")
    public int retryTime;

    @ColumnInfo(name = "retry_count")
    public int retryCount;

    public int type;

    public String id;

    public RetryEntry() {
    }
}
