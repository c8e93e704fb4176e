/*
 * Builds an UPDATE that rewrites every column of a MessageStatus and finds the target row by
 * callerid and number. Placeholders 1 to 5 take the new values and 6 to 7 take the key, all read
 * from the same object.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class MessageStatusUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final MessageStatusDao_Impl owner;

    @Override
    public void bind(SupportSQLiteStatement pStmt, Object obj) {
        bind(pStmt, (MessageStatus) obj);
    }

    public MessageStatusUpdateAdapter(MessageStatusDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, MessageStatus msgStatus) {
        statement.bindLong(1, msgStatus._id);
        final String str=msgStatus.callerId;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        if (msgStatus.number == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, msgStatus.number);
        }
        statement.bindLong(4, msgStatus.deliveryTime);
        statement.bindLong(5, msgStatus.seenTime);
        // The WHERE key comes from the same fields as the SET values, so the update can change the
        // times and _id but never moves a row to another callerid or number. An object whose
        // callerId was edited matches the row under the new id, not the old one.
        final String str2=msgStatus.callerId;
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        if (msgStatus.number == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, msgStatus.number);
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, and the
        // DAO's transaction then rolls back.
        return "UPDATE OR ABORT `message_status_table` SET `_id` = ?,`callerid` = ?,`number` = ?,`delivery_time` = ?,`seen_time` = ? WHERE `callerid` = ? AND `number` = ?";
    }
}
