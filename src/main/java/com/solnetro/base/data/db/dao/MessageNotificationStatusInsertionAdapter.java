/*
 * Supplies Room with the INSERT OR REPLACE statement for message_notification_status rows and
 * binds an entity's key and status into its two placeholders.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageNotificationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

class MessageNotificationStatusInsertionAdapter extends EntityInsertionAdapter {
    final MessageNotificationStatusDao_Impl outer;

    public MessageNotificationStatusInsertionAdapter(MessageNotificationStatusDao_Impl messageNotificationStatusDao_Impl, RoomDatabase database) {
        super(database);
        this.outer = messageNotificationStatusDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        bind(sqlStatement, (MessageNotificationStatus) obj);
    }

    /**
     * Position 1 takes number_group_id and position 2 takes notification_status, matching the
     * column order in createQuery.
     */
    public void bind(SupportSQLiteStatement statement, MessageNotificationStatus entity) {
        String str = entity.numberGroupId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The status is bound with bindLong, so the stored value is the entity's numeric status.
        statement.bindLong(2, entity.notificationStatus);
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes an existing row that conflicts on a unique value before inserting,
        // which is what lets setNotificationStatus overwrite.
        return "INSERT OR REPLACE INTO `message_notification_status` (`number_group_id`,`notification_status`) VALUES (?,?)";
    }
}
