package com.elvalio.itelmobiledialer.imbackend.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A signed pre-key: its serialized record and its public key, both Base64.
 */
@Entity(tableName = "signed_prekey")
public class SignedPreKey {
    @PrimaryKey
    @ColumnInfo(name = "signed_prekey_id")
    public Integer signedPreKeyId;

    @ColumnInfo(name = "record")
    public String record;

    @ColumnInfo(name = "signed_prekey_public_key")
    public String signed_preKey_public_key;
}
