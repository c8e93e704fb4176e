/*
 * Binds a GroupMessage's messageId as the only argument of a delete-by-message-id statement, which
 * GroupMessageDao_Impl.delete runs through handle. All other fields of the entity are ignored.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;


class GroupMessageDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    final GroupMessageDao_Impl dao;

    public GroupMessageDao_Impl$2(GroupMessageDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Only position 1 is bound. A null messageId binds NULL, and because `= NULL` matches no row
     * in SQL, that delete removes nothing and handle counts 0.
     */
    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object o) {
        GroupMessage groupMessage = (GroupMessage) o;
        String messageId = groupMessage.messageId;
        if (messageId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, messageId);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `group_message` WHERE `message_id` = ?";
    }
}
