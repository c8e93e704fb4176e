/*
 * Binds the id of a ScheduleRoamingItem into Room's delete-by-id statement, which the owning DAO's
 * delete runs.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import androidx.sqlite.db.SupportSQLiteStatement;

class ScheduleRoamingItemDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ScheduleRoamingItem> {
    final ScheduleRoamingItemDao_Impl dao;

    public ScheduleRoamingItemDao_Impl$2(ScheduleRoamingItemDao_Impl scheduleRoamingItemDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = scheduleRoamingItemDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    /**
     * Only the id is bound, so the other fields play no part in which row is removed.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, ScheduleRoamingItem value) {
        // With a null id the WHERE clause compares id = NULL, which SQL never treats as true, so
        // no row is deleted and the count is 0.
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getId().longValue());
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `schedule_roaming_item` WHERE `id` = ?";
    }
}
