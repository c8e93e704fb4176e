/*
 * Maps one SendMessage onto the six placeholders of an insert-or-replace statement on
 * message_entity, for the insert and insertAll methods of SendMessageDao_Impl. A row that
 * conflicts on a unique key is replaced rather than raising an error.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;
import androidx.sqlite.db.SupportSQLiteStatement;


class SendMessageDao_Impl$1 extends EntityInsertionAdapter<SendMessage> {
    final SendMessageDao_Impl this$0;

    public SendMessageDao_Impl$1(SendMessageDao_Impl sendMessageDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = sendMessageDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `message_entity` (`message_id`,`message`,`receiver`,`is_session_allocated`,`edit_count`,`is_sender_key`) VALUES (?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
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
        // A nullable Boolean becomes NULL, 1 or 0. For example, Boolean.FALSE stores 0, which
        // messagesWithUnallocatedSession matches, while null stores NULL, which its `= 0` test
        // does not match.
        Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, valueOf.intValue());
        }
        // Bound with no null check, unlike the other columns.
        sqlStatement.bindLong(5, sendMessage.editCount);
        Boolean bool2 = sendMessage.isSenderKey;
        Integer valueOf2 = bool2 != null ? Integer.valueOf(bool2.booleanValue() ? 1 : 0) : null;
        if (valueOf2 == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, valueOf2.intValue());
        }
    }
}
