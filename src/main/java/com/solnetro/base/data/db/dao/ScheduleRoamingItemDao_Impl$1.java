/*
 * Binds one ScheduleRoamingItem into Room's INSERT OR REPLACE statement for schedule_roaming_item,
 * so the owning DAO's insert and insertAll write all eight columns as one row per entity.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import androidx.sqlite.db.SupportSQLiteStatement;

class ScheduleRoamingItemDao_Impl$1 extends EntityInsertionAdapter<ScheduleRoamingItem> {
    final ScheduleRoamingItemDao_Impl dao;

    public ScheduleRoamingItemDao_Impl$1(ScheduleRoamingItemDao_Impl scheduleRoamingItemDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = scheduleRoamingItemDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    /**
     * Placeholders are 1-based and follow the column order in createQuery: id, year, month, day,
     * hour, minute, millisecond, uri. Any reorder there must be mirrored here.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, ScheduleRoamingItem value) {
        // A null id is bound as SQL NULL rather than unboxed, since unboxing null would throw.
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
    }

    /**
     * OR REPLACE means a row whose key clashes with an existing row overwrites it instead of
     * failing.
     */
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `schedule_roaming_item` (`id`,`year`,`month`,`day`,`hour`,`minute`,`millisecond`,`uri`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
