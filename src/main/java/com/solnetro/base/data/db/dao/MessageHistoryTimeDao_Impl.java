/*
 * Implements the Room data-access object for MESSAGE_HISTORY_TIME_TABLE, whose rows hold an id, a
 * group-or-user key, a from date, a to date and a group-chat flag. The constructor builds three
 * statement adapters over the same RoomDatabase, and each write runs inside its own transaction.
 * That transaction commits only if setTransactionSuccessful is reached before endTransaction.
 * Reads either map cursor rows into MessageHistoryTime objects, converting stored long values to
 * dates, or hand the open Cursor straight back to the caller. Lookups and deletes by several keys
 * build an IN list whose placeholder count must match the number of bound values.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.message.MessageHistoryTime;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import app.common.PlaceholderWriter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqlbuilder.SqlBuilders;

public final class MessageHistoryTimeDao_Impl implements MessageHistoryTimeDao {
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter<MessageHistoryTime> deletionAdapter;
    private final EntityInsertionAdapter<MessageHistoryTime> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<MessageHistoryTime> updateAdapter;

    public MessageHistoryTimeDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        // All three adapters share this DAO's RoomDatabase, so their statements run inside the
        // transactions opened by the methods below.
        this.insertionAdapter = new MessageHistoryTimeInsertionAdapter(this, roomDatabase);
        this.deletionAdapter = new MessageHistoryTimeDeletionAdapter(this, roomDatabase);
        this.updateAdapter = new MessageHistoryTimeUpdateAdapter(this, roomDatabase);
    }

    /**
     * Reports no converters to Room; date and boolean conversion is done by direct static calls in
     * this class and in the adapters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int delete(MessageHistoryTime messageHistoryTime) {
        // Room check that fails fast when a coroutine-based transaction is open on this database,
        // before this blocking write starts.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is 0 when no row has this entity's
            // id.
            int handle = this.deletionAdapter.handle(messageHistoryTime);
            // Success must be marked before endTransaction runs in finally; if handle throws, the
            // mark is never set and the delete is rolled back.
            this.db.setTransactionSuccessful();
            return handle;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteSelectedTimeLineEntries(List<String> list) {
        // The statement text is built on each call because the number of placeholders depends on
        // the list size.
        StringBuilder stringBuilder = SqlBuilders.newDbQueryBuilder(this.db, "DELETE FROM MESSAGE_HISTORY_TIME_TABLE WHERE group_or_user IN (");
        PlaceholderWriter.appendPlaceholders(list.size(), stringBuilder);
        stringBuilder.append(")");
        // Compiled once the text is complete; the bind loop below must fill exactly list.size()
        // parameters.
        SupportSQLiteStatement compileStatement = this.db.compileStatement(stringBuilder.toString());
        // SQLite parameters are numbered from 1, so for the list ["a","b"] the values bind to
        // parameters 1 and 2.
        int index = 1;
        for (String str : list) {
            // A null entry binds NULL, which never compares equal under IN, so it removes no rows.
            if (str == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindString(index, str);
            }
            index++;
        }
        this.db.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete is discarded, so callers are not
            // told how many rows were removed.
            compileStatement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<MessageHistoryTime> getAll() {
        Long fromDateMillis;
        Long toDateMillis;
        // The query takes no bind arguments, so the pooled query object is acquired with a count
        // of 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MESSAGE_HISTORY_TIME_TABLE", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.db, acquire);
        try {
            // Columns are looked up by name, so the mapping below does not depend on the column
            // order that SELECT * returns.
            int columnIndex = CursorColumnHelper.getColumnIndex(query, "id");
            int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "group_or_user");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "from_date");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "to_date");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "is_group_chat");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                MessageHistoryTime messageHistoryTime = new MessageHistoryTime();
                messageHistoryTime.id = query.getLong(columnIndex);
                // Each nullable column is tested with isNull first, so a NULL stays null rather
                // than being read as a value.
                if (query.isNull(columnIndex2)) {
                    messageHistoryTime.groupOrUser = null;
                } else {
                    messageHistoryTime.groupOrUser = query.getString(columnIndex2);
                }
                if (query.isNull(columnIndex3)) {
                    fromDateMillis = null;
                } else {
                    fromDateMillis = Long.valueOf(query.getLong(columnIndex3));
                }
                // The Long, which is null for a NULL column, is passed to the converter to become
                // the date field.
                messageHistoryTime.fromDate = RoomDateTypeConverter.toDate(fromDateMillis);
                if (query.isNull(columnIndex4)) {
                    toDateMillis = null;
                } else {
                    toDateMillis = Long.valueOf(query.getLong(columnIndex4));
                }
                messageHistoryTime.toDate = RoomDateTypeConverter.toDate(toDateMillis);
                // is_group_chat is read with getInt without a null check and is turned into a
                // boolean by the converter.
                messageHistoryTime.isGroupChat = RoomBoolIntConverter.toBoolean(query.getInt(columnIndex5));
                arrayList.add(messageHistoryTime);
            }
            return arrayList;
        } finally {
            // This runs on return and on exception: the cursor is closed and the query object is
            // released back to Room's pool.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<String> getAllGroupOrNumber() {
        // DISTINCT returns each key once, and SQL DISTINCT treats all NULL keys as equal, so at
        // most one null entry appears.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT group_or_user FROM MESSAGE_HISTORY_TIME_TABLE", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.db, acquire);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Only one column is selected, hence index 0.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the open Cursor without reading it; the caller owns it and must close it.
     */
    @Override
    public Cursor getTimeLineItemByUserOrGroupID(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MESSAGE_HISTORY_TIME_TABLE WHERE group_or_user=?", 1);
        // Binding NULL makes group_or_user=? match no row, since NULL never equals anything in
        // SQL.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return this.db.query(acquire);
    }

    /**
     * Uses the same IN-list construction as deleteSelectedTimeLineEntries but returns an open
     * Cursor that the caller must close. The SQL has no ORDER BY, so this query does not fix the
     * row order.
     */
    @Override
    public Cursor getTimeLineItemOrderByUserOrGroupIDAndStartDate(List<String> list) {
        StringBuilder stringBuilder = SqlBuilders.newQueryBuilder("SELECT * FROM MESSAGE_HISTORY_TIME_TABLE WHERE group_or_user IN (");
        // Appends one placeholder per entry and the closing text; returns the number of placeholders.
        int size = list.size();
        PlaceholderWriter.appendPlaceholders(size, stringBuilder);
        stringBuilder.append(")");
        // The second argument is the bind-argument count and must equal the number of placeholders
        // written, here size.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), size);
        int index = 1;
        for (String str : list) {
            if (str == null) {
                acquire.bindNull(index);
            } else {
                acquire.bindString(index, str);
            }
            index++;
        }
        return this.db.query(acquire);
    }

    @Override
    public long insert(MessageHistoryTime messageHistoryTime) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the new row id; because the adapter uses INSERT OR REPLACE, a conflicting
            // existing row is replaced instead of raising an error.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(messageHistoryTime);
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<MessageHistoryTime> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All rows go in one transaction, and the ids come back in list order; an exception
            // rolls back every insert in the batch.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(MessageHistoryTime messageHistoryTime) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when no row has the entity's id.
            int handle = this.updateAdapter.handle(messageHistoryTime);
            this.db.setTransactionSuccessful();
            return handle;
        } finally {
            this.db.endTransaction();
        }
    }
}
