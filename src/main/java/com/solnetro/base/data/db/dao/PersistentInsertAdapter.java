/*
 * Binds a Persistent's key and then its value to an INSERT OR REPLACE on the persistent table,
 * storing the key field in the id column.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Persistent;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class PersistentInsertAdapter extends EntityInsertionAdapter {
    final PersistentDao_Impl owner;

    @Override
    public void bind(SupportSQLiteStatement pStmt, Object obj) {
        bind(pStmt, (Persistent) obj);
    }

    public PersistentInsertAdapter(PersistentDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, Persistent obj) {
        // Null fields are bound as NULL. This method does no checking of its own.
        if (obj.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, obj.key);
        }
        if (obj.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, obj.value);
        }
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that clashes on a uniqueness constraint is removed and the new
        // one inserted, rather than the insert failing.
        return "INSERT OR REPLACE INTO `persistent` (`id`,`value`) VALUES (?,?)";
    }
}
