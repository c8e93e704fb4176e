/*
 * Supplies the update statement for SenderKeyDao_Impl.update. bind writes all four column values
 * into placeholders 1–4, then the same entity's three key fields into 5–7 for the WHERE match.
 * Each SET value and each match value comes from one object.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;


import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

class SenderKeyDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SenderKey> {
    final SenderKeyDao_Impl dao;

    public SenderKeyDao_Impl$3(SenderKeyDao_Impl senderKeyDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = senderKeyDao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, SenderKey value) {
        if (value.distributionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.distributionId);
        }
        if (value.senderId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.senderId);
        }
        if (value.deviceId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.deviceId.intValue());
        }
        if (value.record == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.record);
        }
        // Placeholders 5–7 repeat the key taken from the same object, so the row is found by the
        // entity's current key values. Changing a key field on the entity targets a different row
        // rather than renaming the old one.
        if (value.distributionId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.distributionId);
        }
        if (value.senderId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.senderId);
        }
        if (value.deviceId == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, value.deviceId.intValue());
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. handle
        // then reports how many rows changed, which is zero when no row matches the key.
        return "UPDATE OR ABORT `sender_key` SET `distribution_id` = ?,`sender_id` = ?,`device_id` = ?,`record` = ? WHERE `distribution_id` = ? AND `sender_id` = ? AND `device_id` = ?";
    }
}
