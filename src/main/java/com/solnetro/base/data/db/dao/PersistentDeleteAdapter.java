/*
 * Binds a Persistent's key to the single placeholder of a DELETE on the persistent table's id
 * column. The value field is not used.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Persistent;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class PersistentDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    final PersistentDao_Impl owner;

    @Override
    public void bind(SupportSQLiteStatement pStmt, Object obj) {
        // Room calls this untyped overload, and any argument that is not a Persistent throws
        // ClassCastException.
        bind(pStmt, (Persistent) obj);
    }

    public PersistentDeleteAdapter(PersistentDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, Persistent obj) {
        // A null key binds NULL, and id = NULL matches nothing.
        if (obj.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, obj.key);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `persistent` WHERE `id` = ?";
    }
}
