package com.solnetro.base.data.db.entities.subscribe;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A subscriber's number with the lookup key of its native contact, a row of
 * subscriber_lookup_table.
 */
@Entity(tableName = "subscriber_lookup_table")
public class SubscriberLookUp {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @NonNull
    public String number = "";

    @ColumnInfo(name = "lookup_key")
    public String lookUpKey;

    public SubscriberLookUp() {
    }
}
