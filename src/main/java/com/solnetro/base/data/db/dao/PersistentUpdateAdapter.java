/*
 * Binds a Persistent to an UPDATE that sets id and value and selects the row by id. Placeholders 1
 * and 3 both receive the key, and placeholder 2 receives the value.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Persistent;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class PersistentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final PersistentDao_Impl owner;

    @Override
    public void bind(SupportSQLiteStatement pStmt, Object obj) {
        bind(pStmt, (Persistent) obj);
    }

    public PersistentUpdateAdapter(PersistentDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, Persistent obj) {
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
        // The key is bound again for the WHERE clause, so SET id writes back the value it already
        // matched. Only value actually changes on the matched row.
        if (obj.key == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, obj.key);
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT turns a constraint violation into an exception that aborts this statement, and
        // the DAO's transaction then rolls back.
        return "UPDATE OR ABORT `persistent` SET `id` = ?,`value` = ? WHERE `id` = ?";
    }
}
