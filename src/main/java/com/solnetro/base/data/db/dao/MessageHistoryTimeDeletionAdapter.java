/*
 * Supplies Room with the DELETE statement for a MessageHistoryTime and binds the entity's id into
 * it, so a row is removed by id alone.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageHistoryTime;

import androidx.sqlite.db.SupportSQLiteStatement;

class MessageHistoryTimeDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final MessageHistoryTimeDao_Impl outer;

    public MessageHistoryTimeDeletionAdapter(MessageHistoryTimeDao_Impl messageHistoryTimeDao_Impl, RoomDatabase database) {
        super(database);
        this.outer = messageHistoryTimeDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        bind(sqlStatement, (MessageHistoryTime) obj);
    }

    public void bind(SupportSQLiteStatement statement, MessageHistoryTime entity) {
        // The id is the only value bound, filling the single placeholder; every other field of the
        // entity is ignored for deletion.
        statement.bindLong(1, entity.id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `message_history_time_table` WHERE `id` = ?";
    }
}
