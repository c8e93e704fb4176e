/*
 * Maps a RetryEntry onto the INSERT OR REPLACE statement on the retry table that RetryDao_Impl
 * uses for insert and insertAll. Bind positions 1 to 7 follow the column list in createQuery. Null
 * strings are bound as SQL NULL, and exactRetryTime is stored as a long via RoomDateTypeConverter.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.RetryEntry;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class RetryDao_Impl$1 extends EntityInsertionAdapter {
    final RetryDao_Impl owner;

    public RetryDao_Impl$1(RetryDao_Impl retryDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.owner = retryDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        // A non-RetryEntry entity fails this cast with ClassCastException.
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
        // The converter's Long result decides the binding: a null result is stored as NULL,
        // otherwise the long value is stored.
        Long time = RoomDateTypeConverter.toLong(retryEntry.exactRetryTime);
        if (time == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, time.longValue());
        }
        // retryTime, retryCount and type are primitives, so they are bound without null checks.
        sqlStatement.bindLong(4, retryEntry.retryTime);
        sqlStatement.bindLong(5, retryEntry.retryCount);
        sqlStatement.bindLong(6, retryEntry.type);
        String str3 = retryEntry.id;
        if (str3 == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, str3);
        }
    }

    @Override
    public String createQuery() {
        // Unlike the recharge insert, no nullif is applied. Each value is stored exactly as bound,
        // and a row that conflicts on a unique key is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `retry` (`callerid`,`number`,`exact_retry_time`,`retry_time`,`retry_count`,`type`,`id`) VALUES (?,?,?,?,?,?,?)";
    }
}
