/*
 * Binds a SenderKey into the insert statement that SenderKeyDao_Impl uses for insert and
 * insertAll. bind fills placeholders 1–4 in the column order of createQuery: distributionId,
 * senderId, deviceId, record. Any null field is written as SQL NULL instead of being skipped.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;


import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

class SenderKeyDao_Impl$1 extends EntityInsertionAdapter<SenderKey> {
    final SenderKeyDao_Impl dao;

    public SenderKeyDao_Impl$1(SenderKeyDao_Impl senderKeyDao_Impl, RoomDatabase database) {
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
            // deviceId is a boxed Integer, so it is unboxed with intValue and then widened to
            // long, which is the only integer type SQLite binding accepts.
            statement.bindLong(3, value.deviceId.intValue());
        }
        if (value.record == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.record);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that a row colliding with an existing one on a uniqueness constraint
        // replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `sender_key` (`distribution_id`,`sender_id`,`device_id`,`record`) VALUES (?,?,?,?)";
    }
}
