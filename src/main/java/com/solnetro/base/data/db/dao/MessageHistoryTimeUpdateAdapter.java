/*
 * Supplies Room with the UPDATE statement for MessageHistoryTime rows and binds an entity's values
 * into its six placeholders. Five placeholders set the columns and the last selects the row by id.
 * Conversion of dates and the flag is the same as in the insertion adapter.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageHistoryTime;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

class MessageHistoryTimeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final MessageHistoryTimeDao_Impl outer;

    public MessageHistoryTimeUpdateAdapter(MessageHistoryTimeDao_Impl messageHistoryTimeDao_Impl, RoomDatabase database) {
        super(database);
        this.outer = messageHistoryTimeDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        bind(sqlStatement, (MessageHistoryTime) obj);
    }

    /**
     * Positions 1 to 5 fill the SET list in createQuery's order, and position 6 fills the WHERE
     * clause.
     */
    public void bind(SupportSQLiteStatement statement, MessageHistoryTime entity) {
        Long fromDateMillis;
        Long toDateMillis;
        int groupChatFlag;
        statement.bindLong(1, entity.id);
        String str = entity.groupOrUser;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        fromDateMillis = RoomDateTypeConverter.toLong(entity.fromDate);
        if (fromDateMillis == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, fromDateMillis.longValue());
        }
        toDateMillis = RoomDateTypeConverter.toLong(entity.toDate);
        if (toDateMillis == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, toDateMillis.longValue());
        }
        groupChatFlag = RoomBoolIntConverter.toInt(entity.isGroupChat);
        statement.bindLong(5, groupChatFlag);
        // The same id is bound to the WHERE clause as to the SET clause, so an update never
        // changes a row's id and only touches the row with that id.
        statement.bindLong(6, entity.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT stops this statement and undoes its changes on a constraint violation; the
        // exception then rolls back the DAO's transaction.
        return "UPDATE OR ABORT `message_history_time_table` SET `id` = ?,`group_or_user` = ?,`from_date` = ?,`to_date` = ?,`is_group_chat` = ? WHERE `id` = ?";
    }
}
