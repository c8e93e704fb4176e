/*
 * Implements the burn message DAO on a Room database. The constructor builds every writer once: an
 * insert adapter, delete and update adapters that find rows by number, and two reusable DELETE
 * statements keyed by caller id or by number. Each write runs in its own transaction, so a thrown
 * error rolls the change back. getAll and the two single-value reads bind a pooled query, map the
 * cursor, then close the cursor and release the query in a finally block, while
 * getAllBurnMessageInfoCursor returns its cursor open for the caller to close.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import routing.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import dbquery.QueryPool;

public final class BurnMessageInfoDao_Impl implements BurnMessageInfoDao {
  private final RoomDatabase __db;

  /**
   * Writes all seven columns with INSERT OR REPLACE, so a row that clashes on a key constraint is
   * replaced rather than rejected.
   */
  private final EntityInsertionAdapter<BurnMessageInfo> __insertionAdapterOfBurnMessageInfo;

  /**
   * Deletes by the entity's number alone and ignores its other fields.
   */
  private final EntityDeletionOrUpdateAdapter<BurnMessageInfo> __deletionAdapterOfBurnMessageInfo;

  /**
   * Rewrites every column of the row whose number equals the entity's number.
   */
  private final EntityDeletionOrUpdateAdapter<BurnMessageInfo> __updateAdapterOfBurnMessageInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBurnMessageEntryByCallerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBurnMessageEntryByNumber;

  public BurnMessageInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBurnMessageInfo = new BurnMessageInfoInsertionAdapter(this, __db);
    this.__deletionAdapterOfBurnMessageInfo = new BurnMessageInfoDeletionAdapter(this, __db);
    this.__updateAdapterOfBurnMessageInfo = new BurnMessageInfoUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteBurnMessageEntryByCallerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BURN_MESSAGE_INFO WHERE callerid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBurnMessageEntryByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BURN_MESSAGE_INFO WHERE number=?";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id. The transaction commits only if setTransactionSuccessful runs, so an
   * exception from the insert rolls it back.
   */
  @Override
  public long insert(final BurnMessageInfo burnMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBurnMessageInfo.insertAndReturnId(burnMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure part-way leaves none of it written.
   * The returned ids follow the list order.
   */
  @Override
  public List<Long> insertAll(final List<BurnMessageInfo> burnMessageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBurnMessageInfo.insertAndReturnIdsList(burnMessageList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, 0 when none matched. A null number binds NULL, and number
   * = NULL is never true in SQL, so nothing is deleted.
   */
  @Override
  public int delete(final BurnMessageInfo burnMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfBurnMessageInfo.handle(burnMessage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows updated, 0 when no row holds the entity's number. UPDATE OR ABORT
   * throws on a constraint violation, which also rolls back the transaction.
   */
  @Override
  public int update(final BurnMessageInfo burnMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfBurnMessageInfo.handle(burnMessage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBurnMessageEntryByCallerId(final String callerId) {
    __db.assertNotSuspendingTransaction();
    // The borrowed shared statement is handed back in the finally block even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBurnMessageEntryByCallerId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and callerid = NULL matches no row, so a null argument deletes
    // nothing.
    if (callerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callerId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBurnMessageEntryByCallerId.release(_stmt);
    }
  }

  /**
   * Follows the same flow as the caller id delete but matches the number column. A null number
   * removes nothing.
   */
  @Override
  public void deleteBurnMessageEntryByNumber(final String number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBurnMessageEntryByNumber.acquire();
    int _argIndex = 1;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBurnMessageEntryByNumber.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list presized to the cursor's row count. An empty table gives an
   * empty list, not null.
   */
  @Override
  public List<BurnMessageInfo> getAll() {
    final String _sql = "SELECT * FROM BURN_MESSAGE_INFO";
    final RoomSQLiteQuery _statement = QueryPool.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Column positions are looked up once by name before the loop, so each row is read by index.
      final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerId");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfEntryType = CursorColumnHelper.getColumnIndex(_cursor, "entry_type");
      final int _cursorIndexOfBurnEntryTime = CursorColumnHelper.getColumnIndex(_cursor, "burn_entry_time");
      final int _cursorIndexOfBurnTime = CursorColumnHelper.getColumnIndex(_cursor, "burn_time");
      final int _cursorIndexOfBurnTimeIndex = CursorColumnHelper.getColumnIndex(_cursor, "burn_timer_index");
      final int _cursorIndexOfMessageType = CursorColumnHelper.getColumnIndex(_cursor, "messagetype");
      final List<BurnMessageInfo> _result = new ArrayList<BurnMessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BurnMessageInfo _item;
        _item = new BurnMessageInfo();
        // Text columns keep NULL as null, while the numeric columns below are read with getInt or
        // getLong and no null check.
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
        _item.entryType = _cursor.getInt(_cursorIndexOfEntryType);
        _item.burnEntryTime = _cursor.getLong(_cursorIndexOfBurnEntryTime);
        _item.burnTime = _cursor.getInt(_cursorIndexOfBurnTime);
        _item.burnTimeIndex = _cursor.getInt(_cursorIndexOfBurnTimeIndex);
        _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or throws, so the cursor is closed and the pooled query
      // released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the open cursor over all rows without reading it. The caller must close it.
   */
  @Override
  public Cursor getAllBurnMessageInfoCursor() {
    final String _sql = "SELECT * FROM BURN_MESSAGE_INFO";
    final RoomSQLiteQuery _statement = QueryPool.acquire(0, _sql);
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  /**
   * COUNT(*) yields one row, so moveToFirst succeeds and the false branch guards only an empty
   * cursor. The count, for example 0 or 2, goes unchanged to RoomBoolIntConverter.toBoolean, which
   * alone decides the returned value.
   */
  @Override
  public boolean isBurnTimeEntryAvailable(final String number) {
    final String _sql = "SELECT COUNT(*) FROM BURN_MESSAGE_INFO WHERE number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        _tmp = _tmp_1;
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns burn_timer_index from the first matching row, or 0 when none matches, so a stored
   * index of 0 and a missing row give the same result.
   */
  @Override
  public int getBurnTimerIndex(final String number) {
    final String _sql = "SELECT burn_timer_index FROM BURN_MESSAGE_INFO WHERE number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
   * Reports an empty, immutable list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
