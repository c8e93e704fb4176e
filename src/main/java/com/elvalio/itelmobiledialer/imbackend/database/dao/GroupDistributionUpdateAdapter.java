/*
 * Binds a group distribution into an UPDATE OR ABORT statement. The statement rewrites all four
 * columns of the row whose group_id matches, so the entity's group id both sets the new value and
 * selects the row.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;


import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupDistributionUpdateAdapter extends EntityDeletionOrUpdateAdapter<GroupDistribution> {
    final E2EGroupDao_Impl dao;

    public GroupDistributionUpdateAdapter(E2EGroupDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao=dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GroupDistribution value) {
        if (value.groupId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.groupId);
        }
        // This uses the same Boolean-to-integer mapping as the insertion adapter: true is 1, false
        // is 0 and null is NULL.
        final Integer _tmp;
        if (value.isGroupReady == null) {
            _tmp = null;
        } else {
            _tmp = value.isGroupReady ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp);
        }
        if (value.groupVersion == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.groupVersion);
        }
        if (value.distributionId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.distributionId);
        }
        // Parameter 5 is the WHERE key and reuses groupId, so an update never moves a row to a
        // different group id, and a null group id updates nothing.
        if (value.groupId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.groupId);
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes, rather
        // than replacing or skipping rows.
        return "UPDATE OR ABORT `group_distribution` SET `group_id` = ?,`is_group_ready` = ?,`group_version` = ?,`distribution_id` = ? WHERE `group_id` = ?";
    }
}
