/*
 * Implements ScheduleRoamingItemDao over a RoomDatabase, reading and writing the
 * schedule_roaming_item table. The constructor builds the three entity adapters and the shared
 * delete statement once, and each write method runs its adapter or statement inside a transaction
 * it begins and ends itself. The plain read methods acquire a RoomSQLiteQuery, run it through
 * ActivityRouter.query and map each row to a ScheduleRoamingItem by column name, then close the
 * cursor and release the query. The LiveData read instead hands its query to the invalidation
 * tracker, which reruns it whenever the table changes.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.ScheduleRoamingItem;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import queries.QueryPool;

import routing.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleRoamingItemDao_Impl implements ScheduleRoamingItemDao {
    /**
     * Database that every adapter, statement and query here runs against; the same instance is
     * passed to each adapter.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ScheduleRoamingItem> __insertionAdapterOfScheduleRoamingItem;
    private final EntityDeletionOrUpdateAdapter<ScheduleRoamingItem> __deletionAdapterOfScheduleRoamingItem;
    private final EntityDeletionOrUpdateAdapter<ScheduleRoamingItem> __updateAdapterOfScheduleRoamingItem;
    /**
     * Reused compiled statement for deleteAllRates. Each use must pair acquire with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRates;

    /**
     * Each adapter is created once per DAO and reused by every call to the matching method.
     */
    public ScheduleRoamingItemDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScheduleRoamingItem = new ScheduleRoamingItemDao_Impl$1(this, __db);
        this.__deletionAdapterOfScheduleRoamingItem = new ScheduleRoamingItemDao_Impl$2(this, __db);
        this.__updateAdapterOfScheduleRoamingItem = new ScheduleRoamingItemDao_Impl$3(this, __db);
        this.__preparedStmtOfDeleteAllRates = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row whose millisecond value is at or below the bound argument.
                return "DELETE FROM schedule_roaming_item where millisecond <= ?";
            }
        };
    }

    /**
     * All items are inserted in one transaction, so a failure on any item rolls back the items
     * inserted before it. setTransactionSuccessful is reached only when no exception was thrown.
     * The returned row ids follow the input order, for example two items give a two-element list.
     */
    @Override
    public List<Long> insertAll(List<ScheduleRoamingItem> scheduleRoamingItems) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> listInsertAndReturnIdsList = this.__insertionAdapterOfScheduleRoamingItem.insertAndReturnIdsList((Collection) scheduleRoamingItems);
            this.__db.setTransactionSuccessful();
            return listInsertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, matched by id only: 1 when the row existed, 0 when it
     * did not or when the id is null.
     */
    @Override
    public int delete(ScheduleRoamingItem product) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int iHandle = this.__deletionAdapterOfScheduleRoamingItem.handle(product) + 0;
            this.__db.setTransactionSuccessful();
            return iHandle;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the new row id. Because of OR REPLACE, an item whose id already exists replaces that
     * row.
     */
    @Override
    public long insert(ScheduleRoamingItem scheduleRoamingItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long jInsertAndReturnId = this.__insertionAdapterOfScheduleRoamingItem.insertAndReturnId(scheduleRoamingItem);
            this.__db.setTransactionSuccessful();
            return jInsertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the item's id.
     */
    @Override
    public int update(ScheduleRoamingItem product) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int iHandle = this.__updateAdapterOfScheduleRoamingItem.handle(product) + 0;
            this.__db.setTransactionSuccessful();
            return iHandle;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up one row by id and returns null when none matches. A null id binds NULL, which
     * matches no row, so null is returned.
     */
    @Override
    public ScheduleRoamingItem getParticularItem(Long id) {
        ScheduleRoamingItem item;
        RoomSQLiteQuery query = QueryPool.acquire(1, "SELECT * FROM schedule_roaming_item where id =?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, id.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = ActivityRouter.query(this.__db, query);
        try {
            // Columns are located by name, so the mapping holds whatever column order SELECT *
            // yields.
            int columnIndex = CursorColumnHelper.getColumnIndex(cursorQuery, "id");
            int columnIndex2 = CursorColumnHelper.getColumnIndex(cursorQuery, "year");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(cursorQuery, "month");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(cursorQuery, "day");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(cursorQuery, "hour");
            int columnIndex6 = CursorColumnHelper.getColumnIndex(cursorQuery, "minute");
            int columnIndex7 = CursorColumnHelper.getColumnIndex(cursorQuery, "millisecond");
            int columnIndex8 = CursorColumnHelper.getColumnIndex(cursorQuery, "uri");
            if (cursorQuery.moveToFirst()) {
                // millisecond is passed to the constructor while the other fields are set
                // afterwards; id and uri stay null when their columns are NULL.
                item = new ScheduleRoamingItem(cursorQuery.getLong(columnIndex7));
                item.setId(cursorQuery.isNull(columnIndex) ? null : Long.valueOf(cursorQuery.getLong(columnIndex)));
                item.setYear(cursorQuery.getInt(columnIndex2));
                item.setMonth(cursorQuery.getInt(columnIndex3));
                item.setDay(cursorQuery.getInt(columnIndex4));
                item.setHour(cursorQuery.getInt(columnIndex5));
                item.setMinute(cursorQuery.getInt(columnIndex6));
                item.setUri(cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8));
            } else {
                item = null;
            }
            return item;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Returns every row in a new list; an empty table gives an empty list, never null.
     */
    @Override
    public List<ScheduleRoamingItem> getAll() {
        RoomSQLiteQuery query = QueryPool.acquire(0, "SELECT * FROM schedule_roaming_item");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = ActivityRouter.query(this.__db, query);
        try {
            int columnIndex = CursorColumnHelper.getColumnIndex(cursorQuery, "id");
            int columnIndex2 = CursorColumnHelper.getColumnIndex(cursorQuery, "year");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(cursorQuery, "month");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(cursorQuery, "day");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(cursorQuery, "hour");
            int columnIndex6 = CursorColumnHelper.getColumnIndex(cursorQuery, "minute");
            int columnIndex7 = CursorColumnHelper.getColumnIndex(cursorQuery, "millisecond");
            int columnIndex8 = CursorColumnHelper.getColumnIndex(cursorQuery, "uri");
            // The list is sized to the row count up front so adding rows does not grow it.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                ScheduleRoamingItem scheduleRoamingItem = new ScheduleRoamingItem(cursorQuery.getLong(columnIndex7));
                scheduleRoamingItem.setId(cursorQuery.isNull(columnIndex) ? null : Long.valueOf(cursorQuery.getLong(columnIndex)));
                scheduleRoamingItem.setYear(cursorQuery.getInt(columnIndex2));
                scheduleRoamingItem.setMonth(cursorQuery.getInt(columnIndex3));
                scheduleRoamingItem.setDay(cursorQuery.getInt(columnIndex4));
                scheduleRoamingItem.setHour(cursorQuery.getInt(columnIndex5));
                scheduleRoamingItem.setMinute(cursorQuery.getInt(columnIndex6));
                scheduleRoamingItem.setUri(cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8));
                arrayList.add(scheduleRoamingItem);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * The query is acquired once here and reused by every rerun of the callable, so it cannot be
     * released in call. It is released in finalize when the callable is collected.
     */
    @Override
    public LiveData<List<ScheduleRoamingItem>> getAllScheduleRoamingItems() {
        RoomSQLiteQuery query = QueryPool.acquire(0, "SELECT * FROM schedule_roaming_item");
        // Watching schedule_roaming_item makes the invalidation tracker recompute the list
        // whenever that table is written, for example after insert, update, delete or
        // deleteAllRates.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"schedule_roaming_item"}, new Callable<List<ScheduleRoamingItem>>() {
            @Override
            public List<ScheduleRoamingItem> call() throws Exception {
                // Runs on Room's query executor each time the data is recomputed, and only the
                // cursor is closed per run.
                Cursor cursorQuery = ActivityRouter.query(ScheduleRoamingItemDao_Impl.this.__db, query);
                try {
                    int columnIndex = CursorColumnHelper.getColumnIndex(cursorQuery, "id");
                    int columnIndex2 = CursorColumnHelper.getColumnIndex(cursorQuery, "year");
                    int columnIndex3 = CursorColumnHelper.getColumnIndex(cursorQuery, "month");
                    int columnIndex4 = CursorColumnHelper.getColumnIndex(cursorQuery, "day");
                    int columnIndex5 = CursorColumnHelper.getColumnIndex(cursorQuery, "hour");
                    int columnIndex6 = CursorColumnHelper.getColumnIndex(cursorQuery, "minute");
                    int columnIndex7 = CursorColumnHelper.getColumnIndex(cursorQuery, "millisecond");
                    int columnIndex8 = CursorColumnHelper.getColumnIndex(cursorQuery, "uri");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        ScheduleRoamingItem scheduleRoamingItem = new ScheduleRoamingItem(cursorQuery.getLong(columnIndex7));
                        scheduleRoamingItem.setId(cursorQuery.isNull(columnIndex) ? null : Long.valueOf(cursorQuery.getLong(columnIndex)));
                        scheduleRoamingItem.setYear(cursorQuery.getInt(columnIndex2));
                        scheduleRoamingItem.setMonth(cursorQuery.getInt(columnIndex3));
                        scheduleRoamingItem.setDay(cursorQuery.getInt(columnIndex4));
                        scheduleRoamingItem.setHour(cursorQuery.getInt(columnIndex5));
                        scheduleRoamingItem.setMinute(cursorQuery.getInt(columnIndex6));
                        scheduleRoamingItem.setUri(cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8));
                        arrayList.add(scheduleRoamingItem);
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes all rows with millisecond at or below scheduleDate. For example, 1000 removes rows
     * holding 999 and 1000 but keeps 1001. A null scheduleDate binds NULL, and a comparison with
     * NULL is never true, so nothing is deleted.
     */
    @Override
    public void deleteAllRates(Long scheduleDate) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement sqlStatementAcquire = this.__preparedStmtOfDeleteAllRates.acquire();
        if (scheduleDate == null) {
            sqlStatementAcquire.bindNull(1);
        } else {
            sqlStatementAcquire.bindLong(1, scheduleDate.longValue());
        }
        // The statement is bound before the transaction begins. The finally block ends the
        // transaction before handing the statement back for reuse.
        this.__db.beginTransaction();
        try {
            sqlStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllRates.release(sqlStatementAcquire);
        }
    }

    /**
     * No type converters are needed, since every column maps to a long, int or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
