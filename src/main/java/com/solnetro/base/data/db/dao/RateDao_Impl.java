/*
 * Implements RateDao on a RoomDatabase. The three numbered adapter classes carry the insert,
 * delete and update SQL, and a shared statement empties the table. Each write first asserts it is
 * not inside a suspending transaction, then runs between beginTransaction and endTransaction. It
 * calls setTransactionSuccessful only after the work returns, so a thrown exception rolls the
 * change back. Reads map rate_table rows onto Rate objects, either as a filled list or as a raw
 * Cursor.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.Rate;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class RateDao_Impl implements RateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Rate> __insertionAdapterOfRate;

  private final EntityDeletionOrUpdateAdapter<Rate> __deletionAdapterOfRate;

  private final EntityDeletionOrUpdateAdapter<Rate> __updateAdapterOfRate;

  /**
   * Compiles its query once and hands the same statement out through acquire and release, so
   * repeated deleteAllRates calls reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRates;

  public RateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRate = new RateDao_Impl$1(this, __db);
    this.__deletionAdapterOfRate = new RateDao_Impl$2(this, __db);
    this.__updateAdapterOfRate = new RateDao_Impl$3(this, __db);
    this.__preparedStmtOfDeleteAllRates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RATE_TABLE";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Rate rate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfRate.insertAndReturnId(rate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Rate rate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has that _id.
      final int _total = __deletionAdapterOfRate.handle(rate);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Rate rate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. It is 0 when no row carries the Rate's _id, and
      // nothing is inserted in that case.
      final int _total = __updateAdapterOfRate.handle(rate);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRates() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRates.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRates.release(_stmt);
    }
  }

  @Override
  public List<Rate> getAll() {
    final String _sql = "SELECT * FROM RATE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Column indexes are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCountry = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfOperator = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfCallRate = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "call_rate");
      // The list is sized to the cursor's row count, and an empty table gives an empty list, not
      // null.
      final List<Rate> _result = new ArrayList<Rate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Rate _item;
        _item = new Rate();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        // Each text column is checked with isNull, so a NULL stays null on the Rate instead of
        // being read through getString.
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _item.operator = null;
        } else {
          _item.operator = _cursor.getString(_cursorIndexOfOperator);
        }
        if (_cursor.isNull(_cursorIndexOfCallRate)) {
          _item.callRate = null;
        } else {
          _item.callRate = _cursor.getString(_cursorIndexOfCallRate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAll(final List<Rate> rates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rates go in one transaction, so a failure on any of them rolls back the whole batch.
      // The ids come back in the list's order.
      final List<Long> _result = __insertionAdapterOfRate.insertAndReturnIdsList(rates);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor getRates() {
    final String _sql = "SELECT * FROM RATE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The open Cursor is handed to the caller, who must close it; no row mapping happens here.
    return __db.query(_statement);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no type-converter classes for this DAO.
    return Collections.emptyList();
  }
}
