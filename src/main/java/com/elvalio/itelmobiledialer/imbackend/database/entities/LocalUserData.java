package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A key and value pair of the local user's own end-to-end data (identity keys, registration id).
 */
@Entity(tableName = "local_user_data")
public class LocalUserData {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "key")
    public String key = "";

    @ColumnInfo(name = "value")
    public String value;
}
