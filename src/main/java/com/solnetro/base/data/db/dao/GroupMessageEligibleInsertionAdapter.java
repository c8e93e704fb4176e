/*
 * Writes a GroupMessageEligible row for the DAO's insert and insertAll. bind fills the four
 * placeholders in the column order of the SQL. With INSERT OR REPLACE, a row that clashes on a
 * unique key is removed and the new row takes its place.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.GroupMessageEligible;

import androidx.sqlite.db.SupportSQLiteStatement;

class GroupMessageEligibleInsertionAdapter extends EntityInsertionAdapter<GroupMessageEligible> {
    public GroupMessageEligibleInsertionAdapter(GroupMessageEligibleDao_Impl dao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = dao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    final GroupMessageEligibleDao_Impl this$0;

    @Override
    public String createQuery() {
        // The _id placeholder is bound as given, so an element with _id 0 is written with 0, not
        // NULL.
        final String _query = "INSERT OR REPLACE INTO `group_message_eligible_table` (`_id`,`callerid`,`groupid`,`eligibleCount`) VALUES (?,?,?,?)";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GroupMessageEligible value) {
        statement.bindLong(1, value._id);
        // The callId field fills the callerid column, and null ids are bound as SQL NULL.
        if (value.callId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.callId);
        }
        if (value.groupId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.groupId);
        }
        statement.bindLong(4, value.eligibleCount);
    }
}
