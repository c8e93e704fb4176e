/*
 * Writes a MessageStatus as a full row into message_status_table. It binds _id, callerid, number,
 * delivery_time and seen_time to placeholders 1 through 5, in the order createQuery lists them.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.message.MessageStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class MessageStatusInsertAdapter extends EntityInsertionAdapter {
    final MessageStatusDao_Impl owner;

    @Override
    public void bind(SupportSQLiteStatement pStmt, Object obj) {
        bind(pStmt, (MessageStatus) obj);
    }

    public MessageStatusInsertAdapter(MessageStatusDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement statement, MessageStatus msgStatus) {
        // _id is bound as given, so the stored id comes from the object rather than from SQLite.
        statement.bindLong(1, msgStatus._id);
        final String callerId = msgStatus.callerId;
        if (callerId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, callerId);
        }
        if (msgStatus.number == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, msgStatus.number);
        }
        // The two times are primitive longs, so they are bound directly with no null branch.
        statement.bindLong(4, msgStatus.deliveryTime);
        statement.bindLong(5, msgStatus.seenTime);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, any existing row that clashes with the new one on a uniqueness
        // constraint is deleted before the insert, instead of the insert failing.
        return "INSERT OR REPLACE INTO `message_status_table` (`_id`,`callerid`,`number`,`delivery_time`,`seen_time`) VALUES (?,?,?,?,?)";
    }
}
