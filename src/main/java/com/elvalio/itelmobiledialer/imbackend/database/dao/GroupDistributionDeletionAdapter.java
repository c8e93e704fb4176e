/*
 * Binds a group distribution's group id into the delete statement, so a delete removes every row
 * whose group_id equals it and ignores all other fields.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;


import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupDistributionDeletionAdapter extends EntityDeletionOrUpdateAdapter<GroupDistribution> {
    final E2EGroupDao_Impl dao;

    public GroupDistributionDeletionAdapter(E2EGroupDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao=dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GroupDistribution value) {
        // A null group id binds NULL, which matches no row because group_id = NULL is never true,
        // so the delete removes nothing.
        if (value.groupId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.groupId);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `group_distribution` WHERE `group_id` = ?";
    }
}
