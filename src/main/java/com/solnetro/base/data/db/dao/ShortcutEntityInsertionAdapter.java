/*
 * Writes a ShortcutEntity as a row, binding group_id, number and shortcut_id to placeholders 1 to
 * 3 in the same order as the column list; the DAO's insert and insertAll call it inside their own
 * transactions.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.ShortcutEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ShortcutEntityInsertionAdapter extends EntityInsertionAdapter<ShortcutEntity> {
    final ShortcutEntityDao_Impl dao;

    public ShortcutEntityInsertionAdapter(com.solnetro.base.data.db.dao.ShortcutEntityDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into removing the old row and writing this one,
        // so inserting an entity again acts as an overwrite instead of an error.
        return "INSERT OR REPLACE INTO `shortcut_entity` (`group_id`,`number`,`shortcut_id`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ShortcutEntity value) {
        if (value.getGroupId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getGroupId());
        }
        if (value.getNumber() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getNumber());
        }
        if (value.getShortcutId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getShortcutId());
        }
    }
}
