/*
 * Persists top-up log rows in the topuplog table through Room and reads them back as entities,
 * ids, LiveData or a raw Cursor. Insert, update and delete go through adapters built once in the
 * constructor. A status-only update goes through a shared statement. Each write runs inside its
 * own transaction. Reads look up column indexes by name and map every row to a TopUpLog. The
 * LiveData variants rerun their query whenever the TOPUPLOG table is invalidated.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.topup.TopUpLog;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import le.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import dbquery.QueryPool;

public final class TopUpLogDao_Impl implements TopUpLogDao {
    /**
     * Every statement runs on this database, and its invalidation tracker drives the LiveData
     * queries.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<TopUpLog> __deletionAdapterOfTopUpLog;
    private final EntityInsertionAdapter<TopUpLog> __insertionAdapterOfTopUpLog;
    private final EntityDeletionOrUpdateAdapter<TopUpLog> __updateAdapterOfTopUpLog;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTopUpLog;

    public TopUpLogDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds six parameters in column order. nullif(?, 0) turns an _id of 0 into NULL, so
        // SQLite assigns a new rowid: _id 0 inserts a fresh row, while _id 5 replaces row 5 under
        // INSERT OR REPLACE.
        this.__insertionAdapterOfTopUpLog = new EntityInsertionAdapter<TopUpLog>(database) {
            @Override
            public void bind(SupportSQLiteStatement sqlStatement, TopUpLog topUpLog) {
                sqlStatement.bindLong(1, topUpLog._id);
                sqlStatement.bindLong(2, topUpLog.topUpId);
                // The nullable string fields number and amount are bound as SQL NULL when they are
                // null, instead of calling bindString with null.
                String str = topUpLog.number;
                if (str == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, str);
                }
                String str2 = topUpLog.amount;
                if (str2 == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, str2);
                }
                sqlStatement.bindLong(5, topUpLog.status);
                // The date goes through RoomDateTypeConverter.toLong, and a null result is stored
                // as NULL rather than a number.
                Long dateToTimestamp = RoomDateTypeConverter.toLong(topUpLog.date);
                if (dateToTimestamp == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, dateToTimestamp.longValue());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `topuplog` (`_id`,`topupid`,`number`,`amount`,`status`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Deletion matches only on _id, so the other fields of the passed entity have no effect.
        this.__deletionAdapterOfTopUpLog = new EntityDeletionOrUpdateAdapter<TopUpLog>(database) {
            @Override
            public void bind(SupportSQLiteStatement sqlStatement, TopUpLog topUpLog) {
                sqlStatement.bindLong(1, topUpLog._id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `topuplog` WHERE `_id` = ?";
            }
        };
        // Parameters 1 to 6 carry the new values and parameter 7 is the _id in the WHERE clause.
        // OR ABORT aborts the statement on a constraint conflict.
        this.__updateAdapterOfTopUpLog = new EntityDeletionOrUpdateAdapter<TopUpLog>(database) {
            @Override
            public void bind(SupportSQLiteStatement sqlStatement, TopUpLog topUpLog) {
                sqlStatement.bindLong(1, topUpLog._id);
                sqlStatement.bindLong(2, topUpLog.topUpId);
                String str = topUpLog.number;
                if (str == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, str);
                }
                String str2 = topUpLog.amount;
                if (str2 == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, str2);
                }
                sqlStatement.bindLong(5, topUpLog.status);
                Long dateToTimestamp = RoomDateTypeConverter.toLong(topUpLog.date);
                if (dateToTimestamp == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, dateToTimestamp.longValue());
                }
                sqlStatement.bindLong(7, topUpLog._id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `topuplog` SET `_id` = ?,`topupid` = ?,`number` = ?,`amount` = ?,`status` = ?,`date` = ? WHERE `_id` = ?";
            }
        };
        // One statement object is reused across calls. updateTopUpLog must pair acquire with
        // release around each use.
        this.__preparedStmtOfUpdateTopUpLog = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE TOPUPLOG SET status=? WHERE topupid=?";
            }
        };
    }

    /**
     * Returns an empty list, so no type converter instances are required. RoomDateTypeConverter is
     * only called statically.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int delete(TopUpLog topUpLog) {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the adapter throws, the delete is rolled back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The result is the number of rows deleted, which is 0 when no row has that _id.
            int handle = this.__deletionAdapterOfTopUpLog.handle(topUpLog) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TopUpLog> getAll() {
        RoomSQLiteQuery acquire = QueryPool.acquire(0, "SELECT * FROM TOPUPLOG");
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, acquire);
        try {
            // Indexes are resolved by name once, before the loop, so the column order that SELECT
            // * returns does not matter.
            int columnIndex = CursorColumnHelper.getColumnIndex(query, "_id");
            int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "topupid");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "number");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "amount");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "status");
            int columnIndex6 = CursorColumnHelper.getColumnIndex(query, "date");
            // The list is presized to the row count, and an empty table yields an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes topupid, number, amount, status and date but not _id, so
                // _id is assigned separately afterwards. A NULL date column passes null into
                // toDate.
                TopUpLog topUpLog = new TopUpLog(query.getInt(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), query.getInt(columnIndex5), RoomDateTypeConverter.toDate(query.isNull(columnIndex6) ? null : Long.valueOf(query.getLong(columnIndex6))));
                topUpLog._id = query.getInt(columnIndex);
                arrayList.add(topUpLog);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query object released even if mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<TopUpLog>> getAllLogs() {
        // The query is acquired once, outside the callable, so every rerun of call reuses the same
        // object. It is released only in finalize.
        final RoomSQLiteQuery acquire = QueryPool.acquire(0, "SELECT * FROM TOPUPLOG");
        // The LiveData recomputes by invoking call again whenever a write through this database
        // touches TOPUPLOG.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"TOPUPLOG"}, new Callable<List<TopUpLog>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<TopUpLog> call() throws Exception {
                Cursor query = ActivityRouter.query(TopUpLogDao_Impl.this.__db, acquire);
                try {
                    int columnIndex = CursorColumnHelper.getColumnIndex(query, "_id");
                    int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "topupid");
                    int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "number");
                    int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "amount");
                    int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "status");
                    int columnIndex6 = CursorColumnHelper.getColumnIndex(query, "date");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        TopUpLog topUpLog = new TopUpLog(query.getInt(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), query.getInt(columnIndex5), RoomDateTypeConverter.toDate(query.isNull(columnIndex6) ? null : Long.valueOf(query.getLong(columnIndex6))));
                        topUpLog._id = query.getInt(columnIndex);
                        arrayList.add(topUpLog);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because the query object must survive for
                    // later reruns.
                    query.close();
                }
            }
        });
    }

    @Override
    public int[] getPendingTopUpID() {
        // Selects the topupid of rows whose status is 2 or 3. For rows with statuses 1, 2 and 3,
        // only the topupids of the last two are returned.
        RoomSQLiteQuery acquire = QueryPool.acquire(0, "SELECT topupid FROM TOPUPLOG WHERE status=2 OR status=3");
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, acquire);
        try {
            // The array is sized to the row count and filled in cursor order. Column 0 is topupid,
            // the only selected column.
            int[] iArr = new int[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                iArr[i] = query.getInt(0);
                i++;
            }
            return iArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<List<Integer>> getPendingTopUpIDs() {
        // Runs the same selection as getPendingTopUpID, but as an observable list.
        final RoomSQLiteQuery acquire = QueryPool.acquire(0, "SELECT topupid FROM TOPUPLOG WHERE status=2 OR status=3");
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"TOPUPLOG"}, new Callable<List<Integer>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<Integer> call() throws Exception {
                Cursor query = ActivityRouter.query(TopUpLogDao_Impl.this.__db, acquire);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL topupid becomes a null element here, whereas the array version
                        // stores getInt directly.
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public Cursor getTopUpLogs() {
        // The caller receives an open Cursor and must close it. Rows come newest date first, and
        // SQLite sorts NULL dates last under DESC.
        return this.__db.query(QueryPool.acquire(0, "SELECT * FROM TOPUPLOG ORDER BY date DESC"));
    }

    @Override
    public long insert(TopUpLog topUpLog) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the rowid of the inserted or replacing row, which reflects a newly assigned
            // id when _id was 0.
            long insertAndReturnId = this.__insertionAdapterOfTopUpLog.insertAndReturnId(topUpLog);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<TopUpLog> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities are inserted in one transaction, so a failure rolls back the whole
            // batch. Ids are returned in list order.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfTopUpLog.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(TopUpLog topUpLog) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when no row matches the entity's _id.
            int handle = this.__updateAdapterOfTopUpLog.handle(topUpLog) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateTopUpLog(int topUpId, int status) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateTopUpLog.acquire();
        // Status binds to parameter 1 and topUpId to parameter 2, following the SQL text rather
        // than the method's argument order.
        acquire.bindLong(1, status);
        acquire.bindLong(2, topUpId);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after the transaction ends so the shared slot can be
            // reused by the next call.
            this.__preparedStmtOfUpdateTopUpLog.release(acquire);
        }
    }
}
