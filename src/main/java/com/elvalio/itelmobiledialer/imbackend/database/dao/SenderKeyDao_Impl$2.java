/*
 * Supplies the delete statement for SenderKeyDao_Impl.delete(SenderKey). bind fills only the three
 * WHERE placeholders from distributionId, senderId and deviceId, so record is never read. A row is
 * matched by those three values alone.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;


import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

class SenderKeyDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SenderKey> {
    final SenderKeyDao_Impl dao;

    public SenderKeyDao_Impl$2(SenderKeyDao_Impl senderKeyDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = senderKeyDao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, SenderKey value) {
        // A null key field binds NULL, and `= NULL` is never true in SQL. Such an entity therefore
        // matches no row, and the delete count comes back as zero.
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
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `sender_key` WHERE `distribution_id` = ? AND `sender_id` = ? AND `device_id` = ?";
    }
}
