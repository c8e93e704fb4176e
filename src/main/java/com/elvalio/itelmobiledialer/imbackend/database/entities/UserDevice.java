package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One device of a user with its identity key, keyed by user id and device id.
 */
@Entity(tableName = "user_device", primaryKeys = {"user_id", "user_device_id"})
public class UserDevice {
    @NonNull
    @ColumnInfo(name = "user_id")
    public String userId = "";

    @ColumnInfo(name = "user_device_id")
    public long userDeviceID;

    @ColumnInfo(name = "user_identity_public_key")
    public String userIdentityPublicKey;

    @ColumnInfo(name = "device_name")
    public String deviceDescription;

    @ColumnInfo(name = "last_verified")
    public long lastVerified;
}
