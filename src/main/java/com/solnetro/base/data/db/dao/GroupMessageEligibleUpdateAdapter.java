/*
 * Overwrites every column of the eligibility row whose _id matches the element passed in, for
 * GroupMessageEligibleDao_Impl.update. Placeholders 1 to 4 are the SET values in column order, and
 * placeholder 5 is the WHERE key.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.GroupMessageEligible;

import androidx.sqlite.db.SupportSQLiteStatement;

class GroupMessageEligibleUpdateAdapter extends EntityDeletionOrUpdateAdapter<GroupMessageEligible> {
    public GroupMessageEligibleUpdateAdapter(GroupMessageEligibleDao_Impl dao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = dao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    final GroupMessageEligibleDao_Impl this$0;

    @Override
    public String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes that statement's
        // changes.
        final String _query = "UPDATE OR ABORT `group_message_eligible_table` SET `_id` = ?,`callerid` = ?,`groupid` = ?,`eligibleCount` = ? WHERE `_id` = ?";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GroupMessageEligible value) {
        statement.bindLong(1, value._id);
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
        // The same _id fills the WHERE clause, so an element with _id 3 changes only the row whose
        // _id is already 3, and that _id stays unchanged.
        statement.bindLong(5, value._id);
    }
}
