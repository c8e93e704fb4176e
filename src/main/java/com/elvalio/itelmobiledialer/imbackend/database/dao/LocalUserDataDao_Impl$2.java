/*
 * Binds a LocalUserData's key as the only argument of a delete-by-key statement, which
 * LocalUserDataDao_Impl.delete runs through handle. The value field is ignored.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;


class LocalUserDataDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    final LocalUserDataDao_Impl dao;

    public LocalUserDataDao_Impl$2(LocalUserDataDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Only the key is bound. A null key binds NULL, and because `= NULL` matches no row, that
     * delete removes nothing.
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
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `local_user_data` WHERE `key` = ?";
    }
}
