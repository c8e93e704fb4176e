/*
 * Binds every GroupMessage column plus a WHERE key for the update statement that
 * GroupMessageDao_Impl.update runs through handle. The row is located by messageId, and all seven
 * columns are overwritten with the entity's current values.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;


class GroupMessageDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    final GroupMessageDao_Impl dao;

    public GroupMessageDao_Impl$3(GroupMessageDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Positions 1 to 7 fill the SET list in the same order and with the same null handling as the
     * insert adapter, so a null isPending writes NULL rather than 0.
     */
    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object o) {
        GroupMessage groupMessage = (GroupMessage) o;
        String groupId = groupMessage.groupId;
        if (groupId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, groupId);
        }
        String messageId = groupMessage.messageId;
        if (messageId == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, messageId);
        }
        String message = groupMessage.message;
        if (message == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, message);
        }
        Boolean isPending = groupMessage.isPending;
        Integer pendingValue = null;
        if (isPending != null) {
            pendingValue = Integer.valueOf(isPending.booleanValue() ? 1 : 0);
        }
        if (pendingValue == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, pendingValue.intValue());
        }
        Long sentTime = groupMessage.sentTime;
        if (sentTime == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindLong(5, sentTime.longValue());
        }
        sqlStatement.bindLong(6, groupMessage.editCount);
        sqlStatement.bindLong(7, groupMessage.multicast);
        // Position 8 binds messageId a second time for the WHERE clause. SET writes message_id
        // from the same value, so the key column is rewritten to itself, and a null messageId
        // matches no row.
        String whereMessageId = groupMessage.messageId;
        if (whereMessageId == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, whereMessageId);
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT stops the statement on a constraint violation instead of replacing a row.
        // handle returns the number of rows changed, which is 0 when no row has this messageId.
        return "UPDATE OR ABORT `group_message` SET `group_id` = ?,`message_id` = ?,`message` = ?,`is_pending` = ?,`sent_time` = ?,`editCount` = ?,`multicast` = ? WHERE `message_id` = ?";
    }
}
