/*
 * Implements GroupMessageDao against the group_message table of one RoomDatabase. Whole-entity
 * writes go through the three adapter classes, targeted single-column writes go through reusable
 * prepared statements, and reads map cursor rows back into GroupMessage objects. Every write runs
 * inside its own database transaction, and every read closes its cursor and releases its query in
 * a finally block.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupMessage;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;




public final class GroupMessageDao_Impl implements GroupMessageDao {
    /**
     * The database that every adapter, shared statement and query in this class runs against; it
     * is never replaced after construction.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfGroupMessage;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupMessage;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfGroupMessage;

    /**
     * Shared statements are compiled once and handed out by acquire. Each one must be given back
     * with release after use so that later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetMessageNotPendingAnymore;

    private final SharedSQLiteStatement __preparedStmtOfSetMessageSentTime;

    private final SharedSQLiteStatement __preparedStmtOfClearNotPendingMessages;

    /**
     * Builds all three entity adapters and all three shared statements up front; none of them
     * compiles SQL until it is first used.
     */
    public GroupMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupMessage = new GroupMessageDao_Impl$1(this, __db);
        this.__deletionAdapterOfGroupMessage = new GroupMessageDao_Impl$2(this, __db);
        this.__updateAdapterOfGroupMessage = new GroupMessageDao_Impl$3(this, __db);
        this.__preparedStmtOfSetMessageNotPendingAnymore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE group_message set is_pending = 0 WHERE message_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetMessageSentTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE group_message set sent_time = ? WHERE message_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearNotPendingMessages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from group_message WHERE is_pending = 0";
                return _query;
            }
        };
    }

    /**
     * Inserts every entity in one transaction and returns their row ids in list order. If any
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
     * batch.
     */
    @Override
    public List<Long> insertAll(final List<GroupMessage> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Because the statement is INSERT OR REPLACE, a duplicate messageId or other key
            // collision replaces the stored row instead of aborting the batch.
            final List<Long> _result = this.__insertionAdapterOfGroupMessage.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows the update changed, found by messageId: 1 when the message exists
     * and 0 when it does not.
     */
    @Override
    public int update(final GroupMessage list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__updateAdapterOfGroupMessage.handle(list);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets is_pending to 0 for the row with this messageId and leaves every other column
     * unchanged. A null id binds NULL and therefore updates nothing.
     */
    @Override
    public void setMessageNotPendingAnymore(final String messageId) {
        this.__db.assertNotSuspendingTransaction();
        // The argument is bound before the transaction opens; the finally block hands the
        // statement back even when the update throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMessageNotPendingAnymore.acquire();
        if (messageId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, messageId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetMessageNotPendingAnymore.release(_stmt);
        }
    }

    /**
     * Overwrites sent_time for one message. Position 1 is sentTime and position 2 is the id,
     * matching the order of the placeholders in "set sent_time = ? WHERE message_id = ?".
     */
    @Override
    public void setMessageSentTime(final String messageId, final long sentTime) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMessageSentTime.acquire();
        _stmt.bindLong(1, sentTime);
        if (messageId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, messageId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetMessageSentTime.release(_stmt);
        }
    }

    /**
     * Deletes every row whose is_pending is 0. Rows where is_pending is NULL match neither 0 nor
     * 1, so they survive this call and are also left out of getPendingGroupMessages.
     */
    @Override
    public void clearNotPendingMessages() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearNotPendingMessages.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearNotPendingMessages.release(_stmt);
        }
    }

    /**
     * Inserts or replaces a single message and returns the row id from the insertion adapter,
     * inside its own transaction.
     */
    @Override
    public long insert(final GroupMessage list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfGroupMessage.insertAndReturnId(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes by messageId only and returns the number of rows removed, which is 0 when the id is
     * absent or null.
     */
    @Override
    public int delete(final GroupMessage list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__deletionAdapterOfGroupMessage.handle(list);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Reads every row with is_pending = 1 into new GroupMessage objects and returns an empty list
     * when none match. Rows with is_pending NULL or 0 are excluded.
     */
    @Override
    public List<GroupMessage> getPendingGroupMessages() {
        final String _sql = "SELECT * FROM group_message where is_pending = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
            final int _cursorIndexOfIsPending = CursorUtil.getColumnIndex(_cursor, "is_pending");
            final int _cursorIndexOfSentTime = CursorUtil.getColumnIndex(_cursor, "sent_time");
            final int _cursorIndexOfEditCount = CursorUtil.getColumnIndex(_cursor, "editCount");
            final int _cursorIndexOfMulticast = CursorUtil.getColumnIndex(_cursor, "multicast");
            // getCount only sizes the list in advance; rows are appended one by one as the cursor
            // advances.
            final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GroupMessage _item = new GroupMessage();
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null;
                } else {
                    _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _item.messageId = null;
                } else {
                    _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPending)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPending);
                }
                // Turns the stored integer back into a three-state Boolean. NULL gives null, 0
                // gives false, and any other value, for example 1 or 2, gives true.
                _item.isPending = _tmp == null ? null : _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfSentTime)) {
                    _item.sentTime = null;
                } else {
                    _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
                }
                // editCount and multicast are read without an isNull check, unlike the other
                // columns.
                _item.editCount = _cursor.getInt(_cursorIndexOfEditCount);
                _item.multicast = _cursor.getInt(_cursorIndexOfMulticast);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose message_id equals the argument, or null when no row matches. Only the
     * first row is mapped if several match.
     */
    @Override
    public GroupMessage getMessageByMessageId(final String messageId) {
        final String _sql = "SELECT * FROM group_message where message_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
            final int _cursorIndexOfIsPending = CursorUtil.getColumnIndex(_cursor, "is_pending");
            final int _cursorIndexOfSentTime = CursorUtil.getColumnIndex(_cursor, "sent_time");
            final int _cursorIndexOfEditCount = CursorUtil.getColumnIndex(_cursor, "editCount");
            final int _cursorIndexOfMulticast = CursorUtil.getColumnIndex(_cursor, "multicast");
            final GroupMessage _result;
            if(_cursor.moveToFirst()) {
                _result = new GroupMessage();
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _result.groupId = null;
                } else {
                    _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _result.messageId = null;
                } else {
                    _result.messageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPending)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPending);
                }
                _result.isPending = _tmp == null ? null : _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfSentTime)) {
                    _result.sentTime = null;
                } else {
                    _result.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
                }
                _result.editCount = _cursor.getInt(_cursorIndexOfEditCount);
                _result.multicast = _cursor.getInt(_cursorIndexOfMulticast);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns null both when no row matches and when the row's group_id is NULL, so callers cannot
     * tell these two cases apart.
     */
    @Override
    public String getGroupId(final String messageId) {
        final String _sql = "SELECT group_id FROM group_message where message_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns sent_time as a primitive long, and returns 0 when no row matches messageId, so a
     * missing message and a stored time of 0 look the same.
     */
    @Override
    public long getMessageSentTime(final String messageId) {
        final String _sql = "SELECT sent_time FROM group_message WHERE message_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                // Unlike the other reads, this has no isNull check on the column.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO needs no type converters; every column maps directly to a string, an
     * integer or a nullable box.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
