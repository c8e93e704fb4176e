package com.solnetro.base.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A live-location request from a number and when it expires, a row of location_request_table.
 */
@Entity(tableName = "location_request_table")
public class LocationRequest {

    public int _id;

    @NonNull
    @PrimaryKey
    public String number = "";

    @ColumnInfo(name = "location_request_expire_time")
    public Date locationRequestExpireTime;

    public LocationRequest() {
    }
}
