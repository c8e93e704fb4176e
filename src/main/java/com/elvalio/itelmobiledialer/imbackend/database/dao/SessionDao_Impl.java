/*
 * Implements the session DAO on Room: each call binds its arguments into SQL against the session
 * table, runs it, and maps rows back into SessionEntity objects. Whole-entity writes go through
 * the three adapter classes built in the constructor. The single-column updates and deletes use
 * SharedSQLiteStatement objects that are created once and reused on every call. Every write runs
 * in its own transaction that commits only if execution succeeds. Reads run a pooled query, copy
 * the first row or every device id, and always close the cursor and release the query.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;





public final class SessionDao_Impl implements SessionDao {
    /**
     * Database that every adapter and shared statement is bound to; each write opens and ends its
     * own transaction on it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSessionEntity;
    private final EntityInsertionAdapter __insertionAdapterOfSessionEntity;
    /**
     * Each shared statement is handed out by acquire() and must be released after the transaction
     * ends, so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteSessionById;
    private final SharedSQLiteStatement __preparedStmtOfSetFirstMessageSentFlag;
    private final SharedSQLiteStatement __preparedStmtOfSetReceivedSession;
    private final SharedSQLiteStatement __preparedStmtOfSetReceivedSessionReset;
    private final SharedSQLiteStatement __preparedStmtOfSetSendSessionReset;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUsername;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSessionEntity;

    /**
     * No type converters are needed, because the nullable Boolean flags are turned into 0/1
     * integers inline by the adapters and by the read code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public SessionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapters keep a reference to this DAO; insert, insertAll, delete and update all
        // route their entity writes through them.
        this.__insertionAdapterOfSessionEntity = new SessionInsertionAdapter(this, __db);
        this.__deletionAdapterOfSessionEntity = new SessionDeletionAdapter(this, __db);
        this.__updateAdapterOfSessionEntity = new SessionUpdateAdapter(this, __db);
        // Each of the next five statements takes the session id as its only parameter. A null id
        // binds SQL NULL, and since session_id=NULL is never true, such a call changes no row.
        this.__preparedStmtOfSetFirstMessageSentFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session set has_sent=1 where session_id=?";
            }
        };
        this.__preparedStmtOfSetSendSessionReset = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session set has_sent=0 where session_id=?";
            }
        };
        this.__preparedStmtOfSetReceivedSessionReset = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session set has_received=0 where session_id=?";
            }
        };
        this.__preparedStmtOfSetReceivedSession = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session set has_received=1 where session_id=?";
            }
        };
        this.__preparedStmtOfDeleteSessionById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session where session_id=?";
            }
        };
        // Parameter 1 is the new receiver id and parameter 2 is the old one. Every row whose
        // receiver_id equals the old value is rewritten, so all device sessions of one receiver
        // are renamed together.
        this.__preparedStmtOfUpdateUsername = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session SET receiver_id = ? WHERE receiver_id = ?";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so an exception part way through rolls back the
     * rows already written. The returned row ids follow the input order.
     */
    @Override
    public List<Long> insertAll(List<SessionEntity> sessionEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> data = this.__insertionAdapterOfSessionEntity.insertAndReturnIdsList(sessionEntities);
            // Marking the transaction successful before endTransaction is what commits it. If the
            // insert throws, this line is skipped and endTransaction rolls the work back.
            this.__db.setTransactionSuccessful();
            return data;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the row whose session_id equals the entity's sessionId and returns the number of
     * rows removed, or 0 when none matched; the entity's other fields are ignored.
     */
    @Override
    public int delete(SessionEntity sessionEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int total = this.__deletionAdapterOfSessionEntity.handle(sessionEntity) + 0;
            this.__db.setTransactionSuccessful();
            return total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the row id of the inserted row; through INSERT OR REPLACE, a conflicting row is
     * replaced rather than rejected.
     */
    @Override
    public long insert(SessionEntity sessionEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfSessionEntity.insertAndReturnId(sessionEntity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites every column of the row whose session_id matches and returns the number of rows
     * changed, or 0 when the id is absent.
     */
    @Override
    public int update(SessionEntity sessionEntity) {
        this.__db.assertNotSuspendingTransaction();
        int total = 0;
        this.__db.beginTransaction();
        try {
            total = 0 + this.__updateAdapterOfSessionEntity.handle(sessionEntity);
            this.__db.setTransactionSuccessful();
            return total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets has_sent to 1 for one session. Binding happens before the transaction starts, and on
     * both paths the transaction is ended before the statement is released.
     */
    @Override
    public void setFirstMessageSentFlag(String session_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfSetFirstMessageSentFlag.acquire();
        if (session_id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, session_id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            this.__preparedStmtOfSetFirstMessageSentFlag.release(_stmt);
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfSetFirstMessageSentFlag.release(_stmt);
            throw th;
        }
    }

    /**
     * Clears has_sent back to 0, undoing setFirstMessageSentFlag. The affected-row count is
     * discarded, so an unknown session id passes silently.
     */
    @Override
    public void setSendSessionReset(String session_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfSetSendSessionReset.acquire();
        if (session_id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, session_id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            this.__preparedStmtOfSetSendSessionReset.release(_stmt);
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfSetSendSessionReset.release(_stmt);
            throw th;
        }
    }

    /**
     * Clears has_received to 0, using the same bind, transaction and release order as the other
     * shared-statement updates.
     */
    @Override
    public void setReceivedSessionReset(String session_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfSetReceivedSessionReset.acquire();
        if (session_id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, session_id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            this.__preparedStmtOfSetReceivedSessionReset.release(_stmt);
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfSetReceivedSessionReset.release(_stmt);
            throw th;
        }
    }

    /**
     * Sets has_received to 1 for one session. It is the counterpart of setReceivedSessionReset and
     * is silent when no row matches.
     */
    @Override
    public void setReceivedSession(String session_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfSetReceivedSession.acquire();
        if (session_id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, session_id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            this.__preparedStmtOfSetReceivedSession.release(_stmt);
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfSetReceivedSession.release(_stmt);
            throw th;
        }
    }

    /**
     * Removes a session row by its id string without needing a SessionEntity; unlike delete, it
     * reports no count.
     */
    @Override
    public void deleteSessionById(String session_id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSessionById.acquire();
        if (session_id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, session_id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteSessionById.release(_stmt);
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteSessionById.release(_stmt);
            throw th;
        }
    }

    /**
     * Argument order matters: newUserName is bound first for the SET clause and oldUserName second
     * for the WHERE clause, so swapping them renames in the opposite direction.
     */
    @Override
    public void updateUsername(String newUserName, String oldUserName) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateUsername.acquire();
        if (newUserName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, newUserName);
        }
        if (oldUserName == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, oldUserName);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateUsername.release(_stmt);
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateUsername.release(_stmt);
            throw th;
        }
    }

    /**
     * Looks up one session by id and returns null when no row matches; if several rows match, only
     * the first one is copied. Unlike the writes, this read opens no transaction.
     */
    @Override
    public SessionEntity getSessionInfo(String session_id) {
        // The query object comes from a shared pool and is released in the finally block, after
        // the cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session where session_id=?", 1);
        if (session_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, session_id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are resolved by name, so the mapping does not depend on the column order
            // that SELECT * returns.
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "session_id");
            int _cursorIndexOfReceiverId = CursorUtil.getColumnIndex(_cursor, "receiver_id");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "device_id");
            int _cursorIndexOfHasReceivedMsgYet = CursorUtil.getColumnIndex(_cursor, "has_received");
            int _cursorIndexOfHasSentMsgYet = CursorUtil.getColumnIndex(_cursor, "has_sent");
            int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndex(_cursor, "registartion_id");
            SessionEntity _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SessionEntity();
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _result.sessionId = null;
                } else {
                    _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _result.receiverId = null;
                } else {
                    _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
                boolean z = true;
                Integer _tmp = null;
                // Nullable flags map NULL to null, 0 to false and any other integer to true; for
                // example, a stored 2 reads back as true.
                _result.hasReceived_msg_yet = (_cursor.isNull(_cursorIndexOfHasReceivedMsgYet) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasReceivedMsgYet))) == null ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfHasReceivedMsgYet) != 0);
                if (!_cursor.isNull(_cursorIndexOfHasSentMsgYet)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfHasSentMsgYet));
                }
                // has_sent follows the same rule in two steps: _tmp stays null for a NULL column;
                // otherwise 0 gives false and anything else gives true.
                _result.hasSent_msg_yet = _tmp == null ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfHasSentMsgYet) == 0 ? false : z);
                if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                    _result.registrationId = null;
                } else {
                    _result.registrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                }
            }
            // A null result means no session row matched.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the session for one receiver and device pair. Both conditions must hold, so a null for
     * either argument binds NULL and finds nothing. The row is mapped exactly as in the lookup by
     * id.
     */
    @Override
    public SessionEntity getSessionInfo(String receiverId, Integer deviceId) {
        String str = receiverId;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session where receiver_id=? and device_id=?", 2);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        if (deviceId == null) {
            _statement.bindNull(2);
        } else {
            // The boxed device id is widened from int to long for binding.
            _statement.bindLong(2, (long) deviceId.intValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "session_id");
            int _cursorIndexOfReceiverId = CursorUtil.getColumnIndex(_cursor, "receiver_id");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "device_id");
            int _cursorIndexOfHasReceivedMsgYet = CursorUtil.getColumnIndex(_cursor, "has_received");
            int _cursorIndexOfHasSentMsgYet = CursorUtil.getColumnIndex(_cursor, "has_sent");
            int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndex(_cursor, "registartion_id");
            SessionEntity _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SessionEntity();
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _result.sessionId = null;
                } else {
                    _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _result.receiverId = null;
                } else {
                    _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
                boolean z = true;
                Integer _tmp = null;
                _result.hasReceived_msg_yet = (_cursor.isNull(_cursorIndexOfHasReceivedMsgYet) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasReceivedMsgYet))) == null ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfHasReceivedMsgYet) != 0);
                if (!_cursor.isNull(_cursorIndexOfHasSentMsgYet)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfHasSentMsgYet));
                }
                _result.hasSent_msg_yet = _tmp == null ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfHasSentMsgYet) == 0 ? false : z);
                if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                    _result.registrationId = null;
                } else {
                    _result.registrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one entry per session row of the receiver, or an empty list when there are none. A
     * NULL device_id appears as a null entry, and with no ORDER BY the order is whatever SQLite
     * yields.
     */
    @Override
    public List<Integer> getDeviceListOfReceiver(String receiverId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT device_id from session where receiver_id=?", 1);
        if (receiverId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, receiverId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The list is presized to the cursor's row count, so adding entries never grows it.
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is device_id, the only column selected.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup as the String overload, but the id is bound as an integer, so matching depends
     * on how SQLite compares an integer with the stored session_id; the id is still read back as a
     * string.
     */
    @Override
    public SessionEntity getSessionInfo(long session_id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session where session_id=?", 1);
        _statement.bindLong(1, session_id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(_cursor, "session_id");
            int _cursorIndexOfReceiverId = CursorUtil.getColumnIndex(_cursor, "receiver_id");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "device_id");
            int _cursorIndexOfHasReceivedMsgYet = CursorUtil.getColumnIndex(_cursor, "has_received");
            int _cursorIndexOfHasSentMsgYet = CursorUtil.getColumnIndex(_cursor, "has_sent");
            int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndex(_cursor, "registartion_id");
            SessionEntity _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SessionEntity();
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _result.sessionId = null;
                } else {
                    _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                    _result.receiverId = null;
                } else {
                    _result.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
                }
                _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
                boolean z = true;
                Integer _tmp = null;
                _result.hasReceived_msg_yet = (_cursor.isNull(_cursorIndexOfHasReceivedMsgYet) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasReceivedMsgYet))) == null ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfHasReceivedMsgYet) != 0);
                if (!_cursor.isNull(_cursorIndexOfHasSentMsgYet)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfHasSentMsgYet));
                }
                _result.hasSent_msg_yet = _tmp == null ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfHasSentMsgYet) == 0 ? false : z);
                if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                    _result.registrationId = null;
                } else {
                    _result.registrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every session of the receiver whose device id is not in the list, keeping only the
     * listed devices. The SQL is built per call with one placeholder per entry, so it is compiled
     * fresh each time. A null list throws NullPointerException at size().
     */
    @Override
    public void deleteDeviceInfoExceptList(String receiverId, ArrayList<Integer> deviceIdList) {
        String str = receiverId;
        ArrayList<Integer> arrayList = deviceIdList;
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from session where receiver_id = ? AND device_id NOT IN (");
        int _inputSize = arrayList.size();
        // For the list [1, 3] this produces DELETE from session where receiver_id = ? AND
        // device_id NOT IN (?,?), with the receiver bound at position 1 and the devices at 2 and
        // 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        if (str == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, str);
        }
        // Device parameters start at 2 because position 1 holds the receiver id. A null entry
        // binds NULL, and a NOT IN list containing NULL is never true, so such a call deletes
        // nothing.
        int _argIndex = 2;
        for (Integer _item : arrayList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        // The transaction wraps only the execution; all binding is finished before it starts.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
