/*
 * Runs the SQL behind RetryDao against the retry table. Generic writes go through three adapters,
 * each inside its own transaction. Caller-id queries bind the id into a pooled RoomSQLiteQuery and
 * read a single cursor value. deleteRetryByCallerId reuses one shared compiled statement, which
 * must be acquired, bound, run and released in that order. A null caller id is bound as SQL NULL,
 * and because callerid=NULL never matches in SQL, the lookups then report no row and the delete
 * removes nothing.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.RetryEntry;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dbaccess.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class RetryDao_Impl implements RetryDao {

    /**
     * Every query, statement and transaction here runs on this database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfRetryEntry;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRetryEntry;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRetryEntry;
    /**
     * One compiled statement is shared by every deleteRetryByCallerId call, and acquire and
     * release manage its reuse.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRetryByCallerId;

    public RetryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRetryEntry = new RetryDao_Impl$1(this, roomDatabase);
        this.__deletionAdapterOfRetryEntry = new RetryDao_Impl$2(this, roomDatabase);
        this.__updateAdapterOfRetryEntry = new RetryDao_Impl$3(this, roomDatabase);
        this.__preparedStmtOfDeleteRetryByCallerId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so RETRY names the same table as
                // `retry` in the adapters.
                return "DELETE FROM RETRY WHERE callerid=?";
            }
        };
    }

    /**
     * The only converters used are called directly as static methods, so none are declared here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public boolean checkRetryExistsByCallerId(String str) {
        // COUNT(*) always returns exactly one row, so the false branch below is reached only if
        // the cursor is empty. A caller id stored twice gives a count of 2, which is passed to the
        // converter unchanged.
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RETRY WHERE callerid=?", 1);
        if (str == null) {
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, obtain);
        try {
            // The converter decides how a count maps to true or false.
            return query.moveToFirst() ? RoomBoolIntConverter.toBoolean(query.getInt(0)) : false;
        } finally {
            query.close();
            obtain.release();
        }
    }

    @Override // com.solnetro.base.data.db.dao.RetryDao
    public int deleteRetryByCallerId(String str) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts. It must be released after
        // endTransaction, so another call can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteRetryByCallerId.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed. For a caller id with no rows, this is 0.
            int executeUpdateDelete = acquire.executeUpdateDelete();

            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            // Release happens in finally, so a failed delete does not leave the shared statement
            // checked out.
            this.__preparedStmtOfDeleteRetryByCallerId.release(acquire);
        }
    }

    @Override
    public List<RetryEntry> getAll() {
        RoomSQLiteQuery pendingQuery;
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT * FROM RETRY", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, obtain);
        try {
            // Columns are looked up by name, so SELECT * works whatever the table's column order.
            int columnIndex = CursorColumnHelper.getColumnIndex(query, "callerid");
            int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "number");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "exact_retry_time");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "retry_time");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "retry_count");
            int columnIndex6 = CursorColumnHelper.getColumnIndex(query, "type");
            int columnIndex7 = CursorColumnHelper.getColumnIndex(query, "id");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // RetryEntry is built empty and filled field by field, so each nullable column is
                // checked before it is read.
                RetryEntry retryEntry = new RetryEntry();
                if (query.isNull(columnIndex)) {
                    pendingQuery = obtain;
                    retryEntry.callerId = null;
                } else {
                    pendingQuery = obtain;
                    retryEntry.callerId = query.getString(columnIndex);
                }
                if (query.isNull(columnIndex2)) {
                    retryEntry.number = null;
                } else {
                    retryEntry.number = query.getString(columnIndex2);
                }
                // A NULL column passes null to toDate, and otherwise the stored long is boxed and
                // converted back to a date.
                retryEntry.exactRetryTime = RoomDateTypeConverter.toDate(query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3)));

                // retryTime, retryCount and type are read as ints without a null check.
                retryEntry.retryTime = query.getInt(columnIndex4);
                retryEntry.retryCount = query.getInt(columnIndex5);
                retryEntry.type = query.getInt(columnIndex6);
                if (query.isNull(columnIndex7)) {
                    retryEntry.id = null;
                } else {
                    retryEntry.id = query.getString(columnIndex7);
                }
                arrayList.add(retryEntry);
                obtain = pendingQuery;
            }
            return arrayList;
        } finally {
            query.close();
            // The cursor is closed and the query released to Room's pool even when mapping throws.
            obtain.release();
        }
    }

    @Override
    public int getRetryCountByCallerId(String str) {
        // Returns the retry_count of the first row the cursor yields. If several rows share the
        // caller id, only that first row counts, and no match gives 0.
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT retry_count FROM RETRY WHERE callerid=?", 1);
        if (str == null) {
            obtain.bindNull(1);
        } else {
            obtain.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, obtain);
        try {
            // 0 is returned both when no row matches and when the stored count is 0, so the result
            // cannot distinguish the two.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            obtain.release();
        }
    }

    @Override
    public List<Long> insertAll(List<RetryEntry> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per entry, in list order. Existing conflicting rows are replaced,
            // not rejected.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfRetryEntry.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(RetryEntry retryEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows deleted that match the entry's callerId.
            int handle = this.__deletionAdapterOfRetryEntry.handle(retryEntry);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(RetryEntry retryEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long insertAndReturnId = this.__insertionAdapterOfRetryEntry.insertAndReturnId(retryEntry);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(RetryEntry retryEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows updated, matched on callerid.
            int handle = this.__updateAdapterOfRetryEntry.handle(retryEntry);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }
}
