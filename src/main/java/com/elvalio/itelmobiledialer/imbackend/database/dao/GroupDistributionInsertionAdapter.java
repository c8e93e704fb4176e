/*
 * Turns a group distribution into the four parameters of an INSERT OR REPLACE statement, in the
 * column order given by createQuery. Inserting an entity whose key already exists overwrites that
 * row instead of failing.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;


import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupDistributionInsertionAdapter extends EntityInsertionAdapter<GroupDistribution> {
    final E2EGroupDao_Impl dao;

    public GroupDistributionInsertionAdapter(E2EGroupDao_Impl dao, RoomDatabase database) {
        super(database);
        this.dao=dao;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GroupDistribution value) {
        // Parameter indexes are 1-based and must follow the column list in createQuery.
        if (value.groupId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.groupId);
        }
        // is_group_ready is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL, so all three states survive a round trip.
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
        // groupVersion is bound as a long; a null version becomes NULL, not 0.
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
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `group_distribution` (`group_id`,`is_group_ready`,`group_version`,`distribution_id`) VALUES (?,?,?,?)";
    }
}
