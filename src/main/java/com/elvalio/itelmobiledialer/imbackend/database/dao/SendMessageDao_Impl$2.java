/*
 * Binds a SendMessage's message_id to a delete statement on message_entity;
 * SendMessageDao_Impl.delete runs it and reports how many rows were removed.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;
import androidx.sqlite.db.SupportSQLiteStatement;


class SendMessageDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SendMessage> {
    final SendMessageDao_Impl this$0;

    public SendMessageDao_Impl$2(SendMessageDao_Impl sendMessageDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = sendMessageDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `message_entity` WHERE `message_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement sqlStatement, SendMessage sendMessage) {
        if (sendMessage.message_id == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, sendMessage.message_id);
        }
    }
}
