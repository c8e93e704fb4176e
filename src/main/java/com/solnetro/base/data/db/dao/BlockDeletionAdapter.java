/*
 * Deletes block rows through Room's delete adapter: the statement matches on number only, and bind
 * fills its single placeholder from the Block. A null number binds NULL, which under SQL equality
 * matches no row.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Block;

import androidx.sqlite.db.SupportSQLiteStatement;

class BlockDeletionAdapter extends EntityDeletionOrUpdateAdapter<Block> {
    final BlockDao_Impl dao;

    public BlockDeletionAdapter( BlockDao_Impl dao,  RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `block` WHERE `number` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Block value) {
        if (value.number == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.number);
        }
    }
}
