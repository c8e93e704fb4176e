/*
 * Binds a ScheduleRoamingItem into Room's update statement, which rewrites every column of the row
 * whose id matches the item's id; the owning DAO's update runs it.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import androidx.sqlite.db.SupportSQLiteStatement;

class ScheduleRoamingItemDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ScheduleRoamingItem> {
    final ScheduleRoamingItemDao_Impl dao;

    public ScheduleRoamingItemDao_Impl$3(ScheduleRoamingItemDao_Impl scheduleRoamingItemDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = scheduleRoamingItemDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    /**
     * Placeholders 1 to 8 fill the SET list in createQuery's column order, and placeholder 9 fills
     * the WHERE clause.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, ScheduleRoamingItem value) {
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getId().longValue());
        }
        statement.bindLong(2, value.getYear());
        statement.bindLong(3, value.getMonth());
        statement.bindLong(4, value.getDay());
        statement.bindLong(5, value.getHour());
        statement.bindLong(6, value.getMinute());
        statement.bindLong(7, value.getMillisecond());
        if (value.getUri() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getUri());
        }
        // The same id goes to slot 9, so the row is found by its current id and its id is set to
        // itself. A null id matches no row, giving a count of 0.
        if (value.getId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, value.getId().longValue());
        }
    }

    /**
     * OR ABORT makes a constraint violation fail this statement instead of resolving it.
     */
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `schedule_roaming_item` SET `id` = ?,`year` = ?,`month` = ?,`day` = ?,`hour` = ?,`minute` = ?,`millisecond` = ?,`uri` = ? WHERE `id` = ?";
    }
}
