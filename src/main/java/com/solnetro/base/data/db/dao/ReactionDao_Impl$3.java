/*
 * Overwrites all five columns of the reaction row whose id equals the Reaction's, for
 * ReactionDao_Impl.update. OR ABORT fails the statement on a constraint clash and undoes its
 * change.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Reaction;

import androidx.sqlite.db.SupportSQLiteStatement;

class ReactionDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Reaction> {
    final ReactionDao_Impl reactionDao;

    public ReactionDao_Impl$3(ReactionDao_Impl impl, RoomDatabase __db) {
        super(__db);
        this.reactionDao = impl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `reaction` SET `id` = ?,`ocid` = ?,`sender` = ?,`reaction_time` = ?,`reaction_index` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Reaction entity) {
        // Slots 1 to 5 follow the SET list, and ocid and sender bind as NULL when they are null.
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
        statement.bindLong(4, entity.reactionTime);
        statement.bindLong(5, entity.reactionIndex);
        // Slot 6 is the WHERE id, bound from the same field as slot 1. A Reaction with id 12
        // therefore updates row 12 and keeps its key.
        statement.bindLong(6, entity.id);
    }
}
