/*
 * Supplies Room with the DELETE statement for message_notification_status rows and binds the
 * entity's number_group_id into its single placeholder. The row is therefore removed by key alone,
 * and notification_status plays no part.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageNotificationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

class MessageNotificationStatusDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final MessageNotificationStatusDao_Impl outer;

    public MessageNotificationStatusDeletionAdapter(MessageNotificationStatusDao_Impl messageNotificationStatusDao_Impl, RoomDatabase database) {
        super(database);
        this.outer = messageNotificationStatusDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        bind(sqlStatement, (MessageNotificationStatus) obj);
    }

    public void bind(SupportSQLiteStatement statement, MessageNotificationStatus entity) {
        String str = entity.numberGroupId;
        // A null key is bound as NULL, which never equals a stored value, so the delete then
        // removes nothing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `message_notification_status` WHERE `number_group_id` = ?";
    }
}
