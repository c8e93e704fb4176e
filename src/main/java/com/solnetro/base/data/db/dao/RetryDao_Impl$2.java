/*
 * Builds the statement RetryDao_Impl.delete runs. It binds only the entry's callerId, so every row
 * with that caller id is removed, whatever the entry's other fields hold.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.RetryEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class RetryDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    final RetryDao_Impl owner;

    public RetryDao_Impl$2(RetryDao_Impl retryDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.owner = retryDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        bind(sqlStatement, (RetryEntry) entity);
    }

    public void bind(SupportSQLiteStatement sqlStatement, RetryEntry retryEntry) {
        // With a null callerId, the query compares callerid = NULL, which is never true in SQL, so
        // nothing is deleted and handle returns 0.
        String str = retryEntry.callerId;
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `retry` WHERE `callerid` = ?";
    }
}
