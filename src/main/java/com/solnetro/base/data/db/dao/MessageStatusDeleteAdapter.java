/*
 * Turns a MessageStatus into a DELETE keyed on its callerid and number, binding those two fields
 * in order to the two placeholders.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class MessageStatusDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    final MessageStatusDao_Impl owner;

    @Override
    public void bind(SupportSQLiteStatement pStmt, Object obj) {
        // Bridge for Room's untyped bind call. Any argument that is not a MessageStatus throws
        // ClassCastException.
        bind(pStmt, (MessageStatus) obj);
    }

    public MessageStatusDeleteAdapter(MessageStatusDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
        // Throws NullPointerException naming the parameter when database is null.
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, MessageStatus msgStatus) {
        final String callerId = msgStatus.callerId;
        // A null field binds NULL, which matches no row under =, so deleting such an object
        // removes nothing.
        if (callerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, callerId);
        }
        if (msgStatus.number == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, msgStatus.number);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `message_status_table` WHERE `callerid` = ? AND `number` = ?";
    }
}
