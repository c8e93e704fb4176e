/*
 * Implements SendMessageDao against message_entity. Inserts, updates and deletes go through the
 * three entity adapters built in the constructor, two single-statement writes reuse shared
 * prepared statements, and two reads map cursor rows back into SendMessage objects. Each write
 * checks that it is not inside a suspending transaction, opens a transaction, marks it successful
 * only after the statement returns, and ends it in finally, so an exception rolls the change back.
 * Shared statements are released after acquire, and each read closes its cursor and releases its
 * query object, both in finally blocks. Booleans are stored as NULL, 1 or 0 and read back the same
 * way.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SendMessage;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;



public final class SendMessageDao_Impl implements SendMessageDao {
    /**
     * Every method checks, queries and opens transactions on this database; each adapter and
     * shared statement below is bound to it.
     */
    private final RoomDatabase __db;

    /**
     * Insert-or-replace adapter used by insert and insertAll.
     */
    private final EntityInsertionAdapter<SendMessage> __insertionAdapterOfSendMessage;

    /**
     * Deletes by message_id; used by delete.
     */
    private final EntityDeletionOrUpdateAdapter<SendMessage> __deletionAdapterOfSendMessage;

    /**
     * Rewrites a row matched by message_id; used by update.
     */
    private final EntityDeletionOrUpdateAdapter<SendMessage> __updateAdapterOfSendMessage;

    /**
     * Shared statement for setSessionAllocated; acquire hands out a reusable compiled statement
     * that must be released after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetSessionAllocated;

    /**
     * Shared statement for deleteAllMessagesOfThisUser, which matches rows by receiver.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessagesOfThisUser;

    public SendMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSendMessage = new SendMessageDao_Impl$1(this, __db);
        this.__deletionAdapterOfSendMessage = new SendMessageDao_Impl$2(this, __db);
        this.__updateAdapterOfSendMessage = new SendMessageDao_Impl$3(this, __db);
        // Setting is_session_allocated to 1 takes the row out of the results of
        // messagesWithUnallocatedSession.
        this.__preparedStmtOfSetSessionAllocated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE message_entity set is_session_allocated = 1 WHERE message_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllMessagesOfThisUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM message_entity WHERE receiver = ?";
            }
        };
    }

    /**
     * No type converters are needed because every column is bound as a string or an integer, and
     * the Boolean fields are converted inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public void deleteAllMessagesOfThisUser(final String user) {
        __db.assertNotSuspendingTransaction();
        // The acquired statement is shared, so it is released in finally even when the delete
        // throws, and the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessagesOfThisUser.acquire();
        // A null user binds NULL, and `receiver = NULL` matches no row, so nothing is deleted.
        if (user == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, user);
        }
        __db.beginTransaction();
        try {
            // Deletes every row whose receiver equals user; the count of deleted rows is
            // discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllMessagesOfThisUser.release(_stmt);
        }
    }

    @Override
    public SendMessage getMessageByMessageId(final String messageId) {
        final String _sql = "SELECT * FROM message_entity where message_id = ?";
        // Pooled query object with one argument slot; it is released in finally and must not be
        // used afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (messageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once and reused for each field read below.
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
            final int _cursorIndexOfReceiver = CursorUtil.getColumnIndex(_cursor, "receiver");
            final int _cursorIndexOfIsSessionAllocated = CursorUtil.getColumnIndex(_cursor, "is_session_allocated");
            final int _cursorIndexOfEditCount = CursorUtil.getColumnIndex(_cursor, "edit_count");
            final int _cursorIndexOfIsSenderKey = CursorUtil.getColumnIndex(_cursor, "is_sender_key");
            final SendMessage _result;
            // Only the first matching row is read. With no match the method returns null, and a
            // null messageId always gives null because `= NULL` matches nothing.
            if (_cursor.moveToFirst()) {
                _result = new SendMessage();
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _result.message_id = null;
                } else {
                    _result.message_id = _cursor.getString(_cursorIndexOfMessageId);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _result.message = null;
                } else {
                    _result.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfReceiver)) {
                    _result.receiver = null;
                } else {
                    _result.receiver = _cursor.getString(_cursorIndexOfReceiver);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSessionAllocated)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSessionAllocated);
                }
                // Stored integers map back as NULL to null, 0 to false and any other value to
                // true; for example, 1 reads as true.
                _result.isSessionAllocated = _tmp == null ? null : _tmp != 0;
                _result.editCount = _cursor.getInt(_cursorIndexOfEditCount);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSenderKey)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSenderKey);
                }
                _result.isSenderKey = _tmp_1 == null ? null : _tmp_1 != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, on both the return path
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(final List<SendMessage> objects) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All objects are inserted in one transaction, so a failure part way through rolls
            // back the earlier rows too. The returned row ids follow the input order.
            final List<Long> _result = __insertionAdapterOfSendMessage.insertAndReturnIdsList(objects);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SendMessage> messagesWithUnallocatedSession() {
        // Rows whose is_session_allocated is NULL are not returned, because NULL = 0 is not true
        // in SQL; only rows stored with false qualify.
        final String _sql = "SELECT * FROM message_entity where is_session_allocated = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "message_id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
            final int _cursorIndexOfReceiver = CursorUtil.getColumnIndex(_cursor, "receiver");
            final int _cursorIndexOfIsSessionAllocated = CursorUtil.getColumnIndex(_cursor, "is_session_allocated");
            final int _cursorIndexOfEditCount = CursorUtil.getColumnIndex(_cursor, "edit_count");
            final int _cursorIndexOfIsSenderKey = CursorUtil.getColumnIndex(_cursor, "is_sender_key");
            // Sized from the row count; no matching rows gives an empty list, never null.
            final List<SendMessage> _result = new ArrayList<SendMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SendMessage _item;
                _item = new SendMessage();
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _item.message_id = null;
                } else {
                    _item.message_id = _cursor.getString(_cursorIndexOfMessageId);
                }
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _item.message = null;
                } else {
                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                }
                if (_cursor.isNull(_cursorIndexOfReceiver)) {
                    _item.receiver = null;
                } else {
                    _item.receiver = _cursor.getString(_cursorIndexOfReceiver);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSessionAllocated)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSessionAllocated);
                }
                _item.isSessionAllocated = _tmp == null ? null : _tmp != 0;
                _item.editCount = _cursor.getInt(_cursorIndexOfEditCount);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSenderKey)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSenderKey);
                }
                _item.isSenderKey = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setSessionAllocated(final String messageId) {
        __db.assertNotSuspendingTransaction();
        // Acquire and release bracket the update so that later calls can reuse the shared
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSessionAllocated.acquire();
        if (messageId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, messageId);
        }
        __db.beginTransaction();
        try {
            // Updates the row with this message_id; a missing or null id changes nothing and
            // raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetSessionAllocated.release(_stmt);
        }
    }

    @Override
    public int delete(final SendMessage t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, which is 0 when no row has the object's
            // message_id.
            final int _result = __deletionAdapterOfSendMessage.handle(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final SendMessage t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted row; a row with a conflicting key is deleted and
            // replaced inside the same transaction.
            final long _result = __insertionAdapterOfSendMessage.insertAndReturnId(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final SendMessage t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the number of rows changed. A constraint conflict aborts the update, and the
            // exception skips setTransactionSuccessful, so the transaction rolls back.
            final int _total = __updateAdapterOfSendMessage.handle(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
