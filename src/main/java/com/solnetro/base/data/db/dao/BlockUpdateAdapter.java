/*
 * Updates block rows through Room's update adapter, locating them by number. bind writes the
 * Block's number into both the SET value and the WHERE key, so the number never changes and only
 * _id is rewritten. OR ABORT stops the statement on a constraint violation, and a null number
 * matches no row.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Block;

import androidx.sqlite.db.SupportSQLiteStatement;

class BlockUpdateAdapter extends EntityDeletionOrUpdateAdapter<Block> {
    final BlockDao_Impl dao;
    public BlockUpdateAdapter( BlockDao_Impl dao,  RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `block` SET `_id` = ?,`number` = ? WHERE `number` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Block value) {
        stmt.bindLong(1, value._id);
        if (value.number == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.number);
        }
        if (value.number == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.number);
        }
    }
}
