/*
 * Supplies Room with the UPDATE statement for message_notification_status rows. It binds the key,
 * the status and the key again into the three placeholders, so the row is selected by its own
 * number_group_id.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageNotificationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

class MessageNotificationStatusUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final MessageNotificationStatusDao_Impl outer;

    public MessageNotificationStatusUpdateAdapter(MessageNotificationStatusDao_Impl messageNotificationStatusDao_Impl, RoomDatabase database) {
        super(database);
        this.outer = messageNotificationStatusDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        bind(sqlStatement, (MessageNotificationStatus) obj);
    }

    /**
     * Positions 1 and 2 fill the SET list, and position 3 fills the WHERE clause.
     */
    public void bind(SupportSQLiteStatement statement, MessageNotificationStatus entity) {
        String str = entity.numberGroupId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, entity.notificationStatus);
        // The key is bound a second time for the WHERE clause; because it is the same value as the
        // SET key, an update never renames the key.
        String str2 = entity.numberGroupId;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT stops this statement and undoes its changes on a constraint violation; a null
        // key in the WHERE clause matches no row.
        return "UPDATE OR ABORT `message_notification_status` SET `number_group_id` = ?,`notification_status` = ? WHERE `number_group_id` = ?";
    }
}
