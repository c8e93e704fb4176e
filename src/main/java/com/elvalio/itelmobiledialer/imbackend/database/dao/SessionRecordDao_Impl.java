/*
 * Implements SessionRecordDao against the session_record table, which maps a receiver_id and
 * receiver_device_id pair to a record string. Writes of whole entities go through the three
 * adapter classes built in the constructor. Key-based deletes and the rename reuse
 * SharedSQLiteStatement instances, and reads acquire a pooled RoomSQLiteQuery on each call. Every
 * write runs in its own transaction, which commits only if setTransactionSuccessful is reached
 * before endTransaction in the finally block.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;



public final class SessionRecordDao_Impl implements SessionRecordDao {
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll; its INSERT OR REPLACE overwrites a conflicting row rather than
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSessionRecordEntity;

  /**
   * Matches on the entity's receiver_id and receiver_device_id only; the record value plays no
   * part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSessionRecordEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSessionRecordEntity;

  /**
   * Compiled once and reused through acquire and release; every method that acquires it releases
   * it in a finally block so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  /**
   * Variant without a device id: it matches every device row of the receiver.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUsername;

  public SessionRecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionRecordEntity = new SessionRecordDao_Impl$1(this, __db);
    this.__deletionAdapterOfSessionRecordEntity = new SessionRecordDao_Impl$2(this, __db);
    this.__updateAdapterOfSessionRecordEntity = new SessionRecordDao_Impl$3(this, __db);
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from session_record where receiver_id=? and receiver_device_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSession_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from session_record where receiver_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsername = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session_record SET receiver_id = ? WHERE receiver_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SessionRecordEntity sessionRecordEntity) {
    // Throws if the calling thread is inside a suspending transaction, because this blocking call
    // cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row; on a conflict the old row is removed first, so
      // the id belongs to the replacing row.
      long _result = __insertionAdapterOfSessionRecordEntity.insertAndReturnId(sessionRecordEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back unless setTransactionSuccessful ran, so an exception from the adapter leaves
      // the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<SessionRecordEntity> sessionRecordEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failing entity rolls back the whole list; the ids
      // come back in the same order as the input list.
      List<Long> _result = __insertionAdapterOfSessionRecordEntity.insertAndReturnIdsList(sessionRecordEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SessionRecordEntity sessionRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row has that key pair.
      int _total = __deletionAdapterOfSessionRecordEntity.handle(sessionRecordEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SessionRecordEntity sessionRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the count of changed rows; a constraint failure throws under OR ABORT, and the
      // finally block then rolls back.
      int _total = __updateAdapterOfSessionRecordEntity.handle(sessionRecordEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSession(final String receiverID, final int deviceID) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts, and the statement is released after
    // endTransaction so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    int _argIndex = 1;
    if (receiverID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverID);
    }
    _argIndex = 2;
    // The int device id widens to long for binding.
    _stmt.bindLong(_argIndex, deviceID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  @Override
  public void deleteSession(final String receiverID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession_1.acquire();
    int _argIndex = 1;
    if (receiverID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverID);
    }
    __db.beginTransaction();
    try {
      // Removes the rows for all of this receiver's devices in a single statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSession_1.release(_stmt);
    }
  }

  @Override
  public void updateUsername(final String userName, final String oldUserName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsername.acquire();
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (oldUserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldUserName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUsername.release(_stmt);
    }
  }

  @Override
  public String getSessionRecord(final String userName, final int Devid) {
    final String _sql = "SELECT record from session_record where receiver_id=? and receiver_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, Devid);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row matches and when the stored record is null; callers that
      // must tell these apart can use containsSession.
      if (_cursor.moveToFirst()) {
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

  @Override
  public Boolean containsSession(final String userName, final int Devid) {
    // EXISTS always yields exactly one row holding 0 or 1. For example, one matching row gives 1,
    // which maps to true, and no match gives 0, which maps to false.
    final String _sql = "SELECT EXISTS (SELECT 1 from session_record where receiver_id =? and receiver_device_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, Devid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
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

  @Override
  public List<Integer> getDeviceListOfReceiver(final String userName) {
    final String _sql = "SELECT receiver_device_id from session_record where receiver_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list capacity is preset from the row count. Rows arrive in no fixed order because the
      // query has no ORDER BY, and a null device id becomes a null element.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteDeviceInfoExceptList(final String userName, final ArrayList<Integer> Devid) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from session_record where receiver_id = ? AND receiver_device_id NOT IN (");
    final int _inputSize = Devid.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    for (Integer _item : Devid) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no type converters are needed for this DAO's columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
