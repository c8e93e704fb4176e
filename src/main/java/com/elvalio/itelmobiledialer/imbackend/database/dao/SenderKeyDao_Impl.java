/*
 * Implements SenderKeyDao over the sender_key table through one RoomDatabase. Entity-level insert,
 * delete and update are handed to the three adapter classes; bulk deletes and the sender rename
 * use shared statements compiled once and reused. Every write runs inside its own transaction,
 * which is committed only if setTransactionSuccessful is reached before endTransaction.
 * getSenderKey reads a single record column through a pooled query.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SenderKey;

import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;




public final class SenderKeyDao_Impl implements SenderKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SenderKey> __insertionAdapterOfSenderKey;

  private final EntityDeletionOrUpdateAdapter<SenderKey> __deletionAdapterOfSenderKey;

  private final EntityDeletionOrUpdateAdapter<SenderKey> __updateAdapterOfSenderKey;

  /**
   * Shared statements are handed out by acquire and must be handed back by release. Each method
   * here therefore releases its statement in a finally block, even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUsername;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SenderKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSenderKey = new SenderKeyDao_Impl$1(this, __db);
    this.__deletionAdapterOfSenderKey = new SenderKeyDao_Impl$2(this, __db);
    this.__updateAdapterOfSenderKey = new SenderKeyDao_Impl$3(this, __db);
    this.__preparedStmtOfDeleteFromTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from sender_key where sender_id=? and device_id=? and distribution_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsername = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sender_key SET sender_id = ? WHERE sender_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from sender_key";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id of the inserted or replacing row.
   */
  @Override
  public long insert(final SenderKey senderKey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSenderKey.insertAndReturnId(senderKey);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<SenderKey> senderKeys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list, one per element; an empty list yields
      // an empty result.
      List<Long> _result = __insertionAdapterOfSenderKey.insertAndReturnIdsList(senderKeys);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SenderKey senderKey) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total holds the number of rows the UPDATE changed: zero if no row matched the entity's
      // key.
      _total +=__updateAdapterOfSenderKey.handle(senderKey);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SenderKey senderKey) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfSenderKey.handle(senderKey);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromTable(final String distributionId, final String senderId,
      final int deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromTable.acquire();
    // Values are bound in the SQL placeholder order sender_id, device_id, distribution_id, not in
    // the order of the method's parameters.
    int _argIndex = 1;
    if (senderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deviceId);
    _argIndex = 3;
    if (distributionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, distributionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it is back in the pool
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteFromTable.release(_stmt);
    }
  }

  @Override
  public void updateUsername(final String newUsername, final String currentUsername) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsername.acquire();
    int _argIndex = 1;
    if (newUsername == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUsername);
    }
    _argIndex = 2;
    if (currentUsername == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUsername);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the record of the first matching row. It returns null both when no row matches and
   * when the stored record is NULL, so callers cannot tell these two cases apart.
   */
  @Override
  public String getSenderKey(final String distributionId, final String senderId,
      final int deviceId) {
    final String _sql = "SELECT record from sender_key where sender_id=? and device_id=? and distribution_id=?";
    // The argument count of 3 sizes the pooled query's binding slots and must match the
    // placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 3;
    if (distributionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, distributionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Returns the query object to Room's pool after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * An empty list tells Room that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
