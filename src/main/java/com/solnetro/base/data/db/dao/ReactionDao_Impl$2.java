/*
 * Deletes one reaction row, chosen only by the Reaction's id, for ReactionDao_Impl.delete.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Reaction;

import androidx.sqlite.db.SupportSQLiteStatement;

class ReactionDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Reaction> {
    final ReactionDao_Impl reactionDao;

    public ReactionDao_Impl$2(ReactionDao_Impl impl, RoomDatabase __db) {
        super(__db);
        this.reactionDao = impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `reaction` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Reaction entity) {
        // If the id matches no row, nothing is deleted and handle reports 0.
        statement.bindLong(1, entity.id);
    }
}
