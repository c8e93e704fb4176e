/*
 * Inserts a Block through Room's insertion adapter, writing both _id and number. OR REPLACE means
 * a row conflicting with the new one is removed and replaced rather than failing. Placeholder 1
 * takes _id, placeholder 2 the number or NULL.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Block;

import androidx.sqlite.db.SupportSQLiteStatement;

class BlockInsertionAdapter extends EntityInsertionAdapter<Block> {
    final BlockDao_Impl dao;

    public  BlockInsertionAdapter(BlockDao_Impl dao,  RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `block` (`_id`,`number`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Block value) {
        stmt.bindLong(1, value._id);
        if (value.number == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.number);
        }
    }
}
