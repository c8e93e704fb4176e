/*
 * Binds one GroupMessage's seven fields to the insert-or-replace statement that
 * GroupMessageDao_Impl runs for insert and insertAll. Room's EntityInsertionAdapter compiles the
 * SQL from createQuery and calls bind once for each entity before executing it.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;


/**
 * Holds the owning DAO only as a back-reference; binding and SQL depend on nothing but the entity
 * passed in.
 */
class GroupMessageDao_Impl$1 extends EntityInsertionAdapter {
    final GroupMessageDao_Impl dao;

    public GroupMessageDao_Impl$1(GroupMessageDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * The argument arrives as Object and is cast to GroupMessage, so passing any other type fails
     * with ClassCastException before anything is bound.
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
        // The nullable Boolean maps to three states. TRUE binds 1, FALSE binds 0, and null binds
        // SQL NULL at position 4, so a missing flag is not stored as 0.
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
        // editCount and multicast have no null branch and are always bound as integers. Positions
        // 6 and 7 must stay in the same order as the column list in createQuery.
        sqlStatement.bindLong(6, groupMessage.editCount);
        sqlStatement.bindLong(7, groupMessage.multicast);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary key replace the old row
        // instead of failing. The seven placeholders follow bind's positions 1 to 7.
        return "INSERT OR REPLACE INTO `group_message` (`group_id`,`message_id`,`message`,`is_pending`,`sent_time`,`editCount`,`multicast`) VALUES (?,?,?,?,?,?,?)";
    }
}
