/*
 * Rewrites all three columns of the row matched by the entity's shortcut_id, binding placeholders
 * 1 to 3 for the SET list and 4 for the WHERE clause; the DAO's update calls handle on it and gets
 * the count of changed rows.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.ShortcutEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ShortcutEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShortcutEntity> {
    final ShortcutEntityDao_Impl dao;

    public ShortcutEntityUpdateAdapter(com.solnetro.base.data.db.dao.ShortcutEntityDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and the DAO's
        // update transaction is then rolled back as well.
        return "UPDATE OR ABORT `shortcut_entity` SET `group_id` = ?,`number` = ?,`shortcut_id` = ? WHERE `shortcut_id` = ?";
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
        // Placeholders 3 and 4 both get the entity's shortcut_id, so the SET of shortcut_id always
        // writes back the value it matched on and the key never changes through this adapter.
        if (value.getShortcutId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getShortcutId());
        }
        // the WHERE clause key
        if (value.getShortcutId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getShortcutId());
        }
    }
}
