/*
 * Binds a SendMessage to an update of message_entity that rewrites all six columns of the row
 * whose message_id equals the object's own, for SendMessageDao_Impl.update. OR ABORT makes a
 * constraint conflict abort the statement instead of replacing rows.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;
import androidx.sqlite.db.SupportSQLiteStatement;


class SendMessageDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SendMessage> {
    final SendMessageDao_Impl this$0;

    public SendMessageDao_Impl$3(SendMessageDao_Impl sendMessageDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = sendMessageDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE OR ABORT `message_entity` SET `message_id` = ?,`message` = ?,`receiver` = ?,`is_session_allocated` = ?,`edit_count` = ?,`is_sender_key` = ? WHERE `message_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement sqlStatement, SendMessage sendMessage) {
        if (sendMessage.message_id == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, sendMessage.message_id);
        }
        if (sendMessage.message == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, sendMessage.message);
        }
        if (sendMessage.receiver == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, sendMessage.receiver);
        }
        Boolean bool = sendMessage.isSessionAllocated;
        Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, valueOf.intValue());
        }
        // editCount is always written, so an update replaces whatever count the row held.
        sqlStatement.bindLong(5, sendMessage.editCount);
        Boolean bool2 = sendMessage.isSenderKey;
        Integer valueOf2 = bool2 != null ? Integer.valueOf(bool2.booleanValue() ? 1 : 0) : null;
        if (valueOf2 == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, valueOf2.intValue());
        }
        // Index 7 fills the WHERE clause with the same message_id as index 1, so the key column is
        // written back unchanged. A null id matches no row, and the update reports 0.
        if (sendMessage.message_id == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, sendMessage.message_id);
        }
    }
}
