/*
 * Binds a Message into Room's delete statement, so deleting it removes each row of `messages`
 * whose `callerid` equals the message's callerId, not a row picked by `_id`.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.message.Message;

import kotlin.jvm.internal.Intrinsics;

class MessageDeletionAdapter extends EntityDeletionOrUpdateAdapter<Message> {
    final MessageDao_Impl dao;

    public MessageDeletionAdapter(MessageDao_Impl messageDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = messageDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `messages` WHERE `callerid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Message message) {
        String callerId = message.callerId;
        // A null callerId binds NULL, and in SQL `callerid = NULL` is never true, so such a
        // message deletes no row.
        if (callerId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, callerId);
        }
    }
}
