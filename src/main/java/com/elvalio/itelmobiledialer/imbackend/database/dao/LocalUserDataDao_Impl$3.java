/*
 * Binds a LocalUserData to an update that finds the row by key and overwrites both columns;
 * LocalUserDataDao_Impl.update runs it through handle and reports the rows changed.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;


class LocalUserDataDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    final LocalUserDataDao_Impl dao;

    public LocalUserDataDao_Impl$3(LocalUserDataDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object o) {
        LocalUserData localUserData = (LocalUserData) o;
        String key = localUserData.key;
        if (key == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, key);
        }
        String value = localUserData.value;
        if (value == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, value);
        }
        // Position 3 binds the key again for the WHERE clause. SET also writes the key from the
        // same value, so the key column is rewritten to itself.
        String whereKey = localUserData.key;
        if (whereKey == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, whereKey);
        }
    }

    /**
     * OR ABORT stops the statement on a constraint violation instead of replacing a row. An absent
     * key changes nothing, and handle returns 0.
     */
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `local_user_data` SET `key` = ?,`value` = ? WHERE `key` = ?";
    }
}
