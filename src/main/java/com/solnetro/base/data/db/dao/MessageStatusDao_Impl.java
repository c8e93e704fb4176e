/*
 * Stores and reads per-recipient status rows in MESSAGE_STATUS_TABLE. Each row pairs a caller id
 * and a number with a delivery time and a seen time. Inserts, updates and deletes go through the
 * three adapters built in the constructor, and each call runs in its own transaction, so a thrown
 * exception rolls it back. Queries take a pooled RoomSQLiteQuery, bind the caller id (NULL when
 * absent), run it through ActivityRouter.queryCursor, and then either read a single COUNT(*) or
 * map each row into a MessageStatus. Two reporting methods return open cursors, and one query
 * returns LiveData that the invalidation tracker re-runs when the table changes.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.message.MessageStatus;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import le.ActivityRouter;


public final class MessageStatusDao_Impl implements MessageStatusDao {
    /**
     * Every method uses this database, and the constructor hands the same instance to all three
     * adapters.
     */
    private final RoomDatabase __db;

    /**
     * Binds all five columns, _id included, into an INSERT OR REPLACE, so a row that clashes on a
     * uniqueness constraint is replaced rather than rejected.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMessageStatus;

    /**
     * Deletes by callerid and number rather than _id, so the object's _id has no effect on which
     * row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageStatus;

    /**
     * Finds the row by callerid and number and rewrites all five columns, _id included.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageStatus;

    public MessageStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageStatus = new MessageStatusInsertAdapter(this, __db);
        this.__deletionAdapterOfMessageStatus = new MessageStatusDeleteAdapter(this, __db);
        this.__updateAdapterOfMessageStatus = new MessageStatusUpdateAdapter(this, __db);
    }

    @Override
    public long insert(final MessageStatus msgStatus) {
        // Fails fast if the caller is inside a suspending Room transaction, because this blocking
        // begin/end pair must not nest inside one.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row, or -1 if nothing was
            // inserted.
            long _result = this.__insertionAdapterOfMessageStatus.insertAndReturnId(msgStatus);
            // Without this call endTransaction rolls the write back, so it must come after the
            // adapter returns and before the finally block runs.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure. An exception from the adapter skips
            // setTransactionSuccessful, so the write is undone.
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<MessageStatus> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go in under one transaction, so if any insert throws, none of them is kept.
            // Ids come back in input order, and an empty list gives an empty id list.
            List<Long> _result = this.__insertionAdapterOfMessageStatus.insertAndReturnIdsList(entities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final MessageStatus msgStatus) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns how many rows the UPDATE changed. The result is 0 when no row has this
            // callerid and number, including when either is null, because SQL's = never matches
            // NULL.
            int _total = this.__updateAdapterOfMessageStatus.handle(msgStatus);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(final MessageStatus msgStatus) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed. A missing or null key gives 0 rather than an
            // error.
            int _total = this.__deletionAdapterOfMessageStatus.handle(msgStatus);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int getMessageDeliverCountByCallerId(final String callerId) {
        // Counts rows that were delivered or seen, so a seen row counts even if delivery_time
        // stayed 0. For one caller, rows (seen 0, delivery 5), (seen 3, delivery 0) and (0, 0)
        // give 2.
        final String _sql = "SELECT COUNT(*) FROM MESSAGE_STATUS_TABLE WHERE callerid = ? AND (seen_time > 0 OR delivery_time > 0)";
        // Takes a statement from Room's shared pool, sized for one argument. It goes back to the
        // pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null callerId binds NULL, and callerid = NULL is never true in SQL, so the count is
        // then 0 rather than an exception.
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            int _result = 0;
            // COUNT(*) yields one row, so the 0 default only applies if the cursor returns none.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMessageSeenCountByCallerId(final String callerId) {
        // Counts only rows with a positive seen_time. For the same caller this is never larger
        // than getMessageDeliverCountByCallerId, since every row it counts also meets that
        // method's OR.
        final String _sql = "SELECT COUNT(*) FROM MESSAGE_STATUS_TABLE WHERE callerid = ? AND seen_time > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int checkIfSeenComplete(final String callerId) {
        // Returns how many rows are still unseen, not a boolean. A result of 0 means every row for
        // the caller has a positive seen_time, or the caller has no rows at all. A row whose
        // seen_time is NULL matches neither this nor the seen count, because comparisons with NULL
        // are never true.
        final String _sql = "SELECT COUNT(*) FROM MESSAGE_STATUS_TABLE WHERE callerid = ? AND seen_time <= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getUndeliveredCount(final String callerId) {
        // Counts rows whose delivery_time is zero or negative. Unlike the delivered-or-seen count,
        // a row that was seen but has delivery_time 0 counts here as undelivered.
        final String _sql = "SELECT COUNT(*) FROM MESSAGE_STATUS_TABLE WHERE callerid = ? AND delivery_time <= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getAllCount(final String callerId) {
        // Total rows for the caller. When seen_time is never NULL, this equals the seen count plus
        // checkIfSeenComplete, and the delivered-or-seen count never exceeds it.
        final String _sql = "SELECT COUNT(*) FROM MESSAGE_STATUS_TABLE WHERE callerid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageStatus> getAll() {
        // Loads the whole table with no filter or ORDER BY, so the list order is whatever SQLite
        // returns and the list grows with every stored status.
        final String _sql = "SELECT * FROM MESSAGE_STATUS_TABLE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            // Column positions are looked up by name once before the loop, so the per-row reads do
            // not depend on the table's column order.
            final int _cursorIndexOfId = CursorColumnHelper.columnIndex(_cursor, "_id");
            final int _cursorIndexOfCallerId = CursorColumnHelper.columnIndex(_cursor, "callerid");
            final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
            final int _cursorIndexOfDeliveryTime = CursorColumnHelper.columnIndex(_cursor, "delivery_time");
            final int _cursorIndexOfSeenTime = CursorColumnHelper.columnIndex(_cursor, "seen_time");
            // getCount() only presizes the list. The loop starts before the first row and adds one
            // item per moveToNext.
            final List<MessageStatus> _result = new ArrayList<MessageStatus>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageStatus _item;
                _item = new MessageStatus();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                // Strings keep NULL as null, while the two times are read with getLong and have no
                // null branch.
                if (_cursor.isNull(_cursorIndexOfCallerId)) {
                    _item.callerId = null;
                } else {
                    _item.callerId = _cursor.getString(_cursorIndexOfCallerId);
                }
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _item.number = null;
                } else {
                    _item.number = _cursor.getString(_cursorIndexOfNumber);
                }
                _item.deliveryTime = _cursor.getLong(_cursorIndexOfDeliveryTime);
                _item.seenTime = _cursor.getLong(_cursorIndexOfSeenTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<MessageStatus>> getMessageStatusesByCallerId(final String callerId) {
        final String _sql = "SELECT * FROM MESSAGE_STATUS_TABLE WHERE callerid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        // Room runs the callable on its query executor when the LiveData becomes active, and again
        // each time a write invalidates MESSAGE_STATUS_TABLE. The bound statement is shared by all
        // of those runs, so it is not released after each query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"MESSAGE_STATUS_TABLE"}, new Callable<List<MessageStatus>>() {
            @Override
            public List<MessageStatus> call() throws Exception {
                final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
                try {
                    final int _cursorIndexOfId = CursorColumnHelper.columnIndex(_cursor, "_id");
                    final int _cursorIndexOfCallerId = CursorColumnHelper.columnIndex(_cursor, "callerid");
                    final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
                    final int _cursorIndexOfDeliveryTime = CursorColumnHelper.columnIndex(_cursor, "delivery_time");
                    final int _cursorIndexOfSeenTime = CursorColumnHelper.columnIndex(_cursor, "seen_time");
                    final List<MessageStatus> _result = new ArrayList<MessageStatus>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageStatus _item;
                        _item = new MessageStatus();
                        _item._id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfCallerId)) {
                            _item.callerId = null;
                        } else {
                            _item.callerId = _cursor.getString(_cursorIndexOfCallerId);
                        }
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _item.number = null;
                        } else {
                            _item.number = _cursor.getString(_cursorIndexOfNumber);
                        }
                        _item.deliveryTime = _cursor.getLong(_cursorIndexOfDeliveryTime);
                        _item.seenTime = _cursor.getLong(_cursorIndexOfSeenTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, so the statement stays bound and ready for
                    // the next invalidation-triggered run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public MessageStatus getMessageStatusByCallerIdAndNumber(final String callerId, final String number) {
        // LIMIT 1 returns at most one match even if several rows share the callerid and number.
        // The lowercase table name refers to the same table, because SQLite identifiers are
        // case-insensitive.
        final String _sql = "SELECT * FROM message_status_table where callerid = ? AND number = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        // The number is bound at index 2. Each argument has its own index, so a null in one leaves
        // the other where it is.
        _argIndex = 2;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.queryCursor(this.__db, _statement);
        try {
            final int _cursorIndexOfId = CursorColumnHelper.columnIndex(_cursor, "_id");
            final int _cursorIndexOfCallerId = CursorColumnHelper.columnIndex(_cursor, "callerid");
            final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
            final int _cursorIndexOfDeliveryTime = CursorColumnHelper.columnIndex(_cursor, "delivery_time");
            final int _cursorIndexOfSeenTime = CursorColumnHelper.columnIndex(_cursor, "seen_time");
            final MessageStatus _result;
            // When no row matches, the method returns null rather than an empty MessageStatus, so
            // callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new MessageStatus();
                _result._id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfCallerId)) {
                    _result.callerId = null;
                } else {
                    _result.callerId = _cursor.getString(_cursorIndexOfCallerId);
                }
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _result.number = null;
                } else {
                    _result.number = _cursor.getString(_cursorIndexOfNumber);
                }
                _result.deliveryTime = _cursor.getLong(_cursorIndexOfDeliveryTime);
                _result.seenTime = _cursor.getLong(_cursorIndexOfSeenTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor seenDeliveryCountWithGroupMemberCount(final String groupId) {
        // For each caller in the given group, returns callerid, eligibleCount from the group
        // table, and how many status rows have a nonzero seen_time and a nonzero delivery_time.
        // These tests use <> 0, so a negative time counts here but not in the > 0 counts above.
        // For rows (seen 4, delivery 2) and (seen 0, delivery 7), seenCount is 1 and deliveryCount
        // is 2.
        final String _sql = "SELECT st.callerid AS callerid,et.eligibleCount AS eligibleCount, SUM(CASE WHEN st.seen_time<>0 THEN 1 ELSE 0 END) AS seenCount, SUM(CASE WHEN st.delivery_time<>0 THEN 1 ELSE 0 END) AS deliveryCount FROM MESSAGE_STATUS_TABLE st LEFT JOIN GROUP_MESSAGE_ELIGIBLE_TABLE et  ON st.callerid=et.callerid  WHERE et.groupid=? " + "group by st.callerid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // The cursor is returned open and the caller owns it, so the caller must close it.
        return this.__db.query(_statement);
    }

    @Override
    public Cursor lastMessageSeenDeliveryCountWithGroupMemberCount() {
        // q1 takes one row per group from MESSAGES. In SQLite, a bare column next to Max() takes
        // its value from the row holding the maximum, so q1 gives the caller id of each group's
        // latest message. That id is joined to q2, the per-caller seen and delivery tallies over
        // all of that caller's status rows. For example, messages by A at date 10 and B at date 20
        // give the q1 row (B, 20), and the result carries B's counts.
        final String _sql = "SELECT q1.callerid, q2.eligibleCount, q2.seenCount, q2.deliveryCount FROM (SELECT gmt.callerid AS callerid, Max(gmt.date) AS date FROM MESSAGES gmt GROUP BY gmt.groupid) AS q1  INNER JOIN (SELECT st.callerid AS callerid,et.eligibleCount AS eligibleCount, SUM(CASE WHEN st.seen_time<>0 THEN 1 ELSE 0 END) AS seenCount, SUM(CASE WHEN st.delivery_time<>0 THEN 1 ELSE 0 END) AS deliveryCount FROM MESSAGE_STATUS_TABLE st LEFT JOIN GROUP_MESSAGE_ELIGIBLE_TABLE et  ON st.callerid=et.callerid GROUP BY st.callerid) AS q2 ON q1.callerid = q2.callerid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Takes no arguments and, like the method above, returns an open cursor that the caller
        // must close.
        return this.__db.query(_statement);
    }

    /**
     * The list is empty because every column maps to a type Room reads and writes natively, so no
     * TypeConverter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
