/*
 * Binds a LocalUserData's key and value to the insert-or-replace statement that
 * LocalUserDataDao_Impl runs for insert and insertAll. Room's insertion adapter calls bind once
 * for each entity before executing the SQL from createQuery.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;


class LocalUserDataDao_Impl$1 extends EntityInsertionAdapter {
    final LocalUserDataDao_Impl dao;

    public LocalUserDataDao_Impl$1(LocalUserDataDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Both columns are strings, and a null key or value binds SQL NULL at its position instead of
     * failing.
     */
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
    }

    /**
     * OR REPLACE lets writing an existing key replace its stored value instead of raising a
     * constraint error, so repeated writes to one key leave a single row.
     */
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `local_user_data` (`key`,`value`) VALUES (?,?)";
    }
}
