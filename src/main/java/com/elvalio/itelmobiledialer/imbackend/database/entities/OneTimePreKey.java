package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A one-time pre-key: its serialized record and its public key, both Base64.
 */
@Entity(tableName = "one_time_prekey")
public class OneTimePreKey {
    @PrimaryKey
    @ColumnInfo(name = "pre_key_id")
    public int preKeyID;

    @ColumnInfo(name = "record")
    public String record;

    @ColumnInfo(name = "publicKey")
    public String publicKey;
}
