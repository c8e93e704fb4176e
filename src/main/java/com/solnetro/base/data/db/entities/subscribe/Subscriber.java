package com.solnetro.base.data.db.entities.subscribe;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A number known to use the app, with its presence, a row of the subscriber table.
 */
@Entity(tableName = "subscriber")
public class Subscriber {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @NonNull
    public String number = "";

    public String name;

    @ColumnInfo(name = "lookup_key")
    public String lookUpKey;

    @ColumnInfo(name = "presencestate")
    public int presencesState;

    @ColumnInfo(name = "presencenote")
    public String presenceNote;

    @ColumnInfo(name = "subscriberimagehash")
    public String subscriberImageHash;

    @ColumnInfo(name = "last_online_time")
    public Date lastOnlineTime;

    @ColumnInfo(name = "isfavourite")
    public boolean isFavorite;

    @ColumnInfo(name = "buddy_public_key")
    public String buddyPublicKey;

    @ColumnInfo(name = "buddy_seed")
    public String buddySeed;

    @ColumnInfo(name = "callerid")
    public String callerId;

    public Subscriber() {
    }
}
