/*
 * Turns a Reaction into the parameters of an INSERT OR REPLACE on the reaction table.
 * ReactionDao_Impl.insert and insertAll run it inside their transactions.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Reaction;

import androidx.sqlite.db.SupportSQLiteStatement;

class ReactionDao_Impl$1 extends EntityInsertionAdapter<Reaction> {
    final ReactionDao_Impl reactionDao;

    public ReactionDao_Impl$1(ReactionDao_Impl impl, RoomDatabase __db) {
        super(__db);
        this.reactionDao = impl;
    }

    @Override
    public String createQuery() {
        // nullif binds an id of 0 as NULL instead of 0. OR REPLACE drops any row that clashes on a
        // unique key and writes this one in its place.
        return "INSERT OR REPLACE INTO `reaction` (`id`,`ocid`,`sender`,`reaction_time`,`reaction_index`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Reaction entity) {
        statement.bindLong(1, entity.id);
        if (entity.ocid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.ocid);
        }
        if (entity.sender == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.sender);
        }
        // reactionTime and reactionIndex are primitives, so they always bind as numbers; only ocid
        // and sender can bind NULL.
        statement.bindLong(4, entity.reactionTime);
        statement.bindLong(5, entity.reactionIndex);
    }
}
