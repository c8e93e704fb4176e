/*
 * Deletes one GroupMessageEligible row, matched only by its _id, for
 * GroupMessageEligibleDao_Impl.delete. The caller id, group id and count of the element passed in
 * do not affect which row is removed.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.GroupMessageEligible;

import androidx.sqlite.db.SupportSQLiteStatement;

class GroupMessageEligibleDeletionAdapter extends EntityDeletionOrUpdateAdapter<GroupMessageEligible> {
    public GroupMessageEligibleDeletionAdapter(GroupMessageEligibleDao_Impl dao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = dao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    final GroupMessageEligibleDao_Impl this$0;

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM `group_message_eligible_table` WHERE `_id` = ?";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GroupMessageEligible value) {
        // The int _id is widened to a long for the single WHERE placeholder.
        statement.bindLong(1, value._id);
    }
}
