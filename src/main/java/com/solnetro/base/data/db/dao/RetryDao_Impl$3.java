/*
 * Maps a RetryEntry onto the UPDATE statement RetryDao_Impl.update runs. Positions 1 to 7 rewrite
 * every column, including callerid itself, and position 8 selects the rows by callerid. A null
 * string field overwrites the stored value with NULL, and exactRetryTime goes through
 * RoomDateTypeConverter as it does on insert.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.RetryEntry;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class RetryDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    final RetryDao_Impl owner;

    public RetryDao_Impl$3(RetryDao_Impl retryDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.owner = retryDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        bind(sqlStatement, (RetryEntry) entity);
    }

    public void bind(SupportSQLiteStatement sqlStatement, RetryEntry retryEntry) {
        String str = retryEntry.callerId;
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
        String str2 = retryEntry.number;
        if (str2 == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, str2);
        }
        // A null result from the converter stores NULL in exact_retry_time.
        Long time = RoomDateTypeConverter.toLong(retryEntry.exactRetryTime);
        if (time == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, time.longValue());
        }
        sqlStatement.bindLong(4, retryEntry.retryTime);
        sqlStatement.bindLong(5, retryEntry.retryCount);
        sqlStatement.bindLong(6, retryEntry.type);
        String str3 = retryEntry.id;
        if (str3 == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, str3);
        }
        // The WHERE value is read from the same callerId as position 1. An entry whose callerId
        // was changed therefore targets rows with the new id, not the old one. A null callerId
        // matches no row, so the update returns 0.
        String str4 = retryEntry.callerId;
        if (str4 == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, str4);
        }
    }

    @Override
    public String createQuery() {
        // Under OR ABORT, a constraint violation throws and the surrounding transaction in
        // RetryDao_Impl.update is rolled back.
        return "UPDATE OR ABORT `retry` SET `callerid` = ?,`number` = ?,`exact_retry_time` = ?,`retry_time` = ?,`retry_count` = ?,`type` = ?,`id` = ? WHERE `callerid` = ?";
    }
}
