/*
 * Deletes a ShortcutEntity by its shortcut_id, binding only that field into the single
 * placeholder; the DAO's delete calls handle on it and returns the count of rows removed.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.ShortcutEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ShortcutEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter<ShortcutEntity> {
    final ShortcutEntityDao_Impl dao;

    public ShortcutEntityDeletionAdapter(com.solnetro.base.data.db.dao.ShortcutEntityDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `shortcut_entity` WHERE `shortcut_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ShortcutEntity value) {
        // A null id binds NULL, which matches no row, so the delete does nothing.
        if (value.getShortcutId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getShortcutId());
        }
    }
}
