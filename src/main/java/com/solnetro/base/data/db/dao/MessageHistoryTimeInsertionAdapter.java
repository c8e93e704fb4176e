/*
 * Supplies Room with the INSERT OR REPLACE statement for MessageHistoryTime rows and binds all
 * five columns of an entity into it. Dates and the group-chat flag pass through the project's
 * converters before binding.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageHistoryTime;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

class MessageHistoryTimeInsertionAdapter extends EntityInsertionAdapter {
    final MessageHistoryTimeDao_Impl outer;

    public MessageHistoryTimeInsertionAdapter(MessageHistoryTimeDao_Impl messageHistoryTimeDao_Impl, RoomDatabase database) {
        super(database);
        this.outer = messageHistoryTimeDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        bind(sqlStatement, (MessageHistoryTime) obj);
    }

    /**
     * Bind positions 1 to 5 follow the column list in createQuery; changing either side alone
     * would shift values into the wrong columns.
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
        // A null date gives a null Long, which is bound as SQL NULL instead of a number.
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
        // The boolean is stored as an int produced by the converter, matching how the DAO reads it
        // back with getInt.
        groupChatFlag = RoomBoolIntConverter.toInt(entity.isGroupChat);
        statement.bindLong(5, groupChatFlag);
    }

    @Override
    public String createQuery() {
        // Under OR REPLACE, any existing row that violates a uniqueness constraint with the new
        // values is deleted before the new row is inserted.
        return "INSERT OR REPLACE INTO `message_history_time_table` (`id`,`group_or_user`,`from_date`,`to_date`,`is_group_chat`) VALUES (?,?,?,?,?)";
    }
}
