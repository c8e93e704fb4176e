/*
 * Implements SubscriberLookUpDao against a RoomDatabase. Single-row insert, update and delete go
 * through the three entity adapters built in the constructor, and the bulk and by-number deletes
 * reuse two shared prepared statements. Reads build a RoomSQLiteQuery through QueryFactory. Every
 * write runs in its own transaction and calls setTransactionSuccessful only after the statement
 * returns, so an exception leaves endTransaction to roll the change back.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import java.util.Collections;
import java.util.List;

import query.QueryFactory;

import routing.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SubscriberLookUpDao_Impl implements SubscriberLookUpDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubscriberLookUp> __insertionAdapterOfSubscriberLookUp;

  private final EntityDeletionOrUpdateAdapter<SubscriberLookUp> __deletionAdapterOfSubscriberLookUp;

  private final EntityDeletionOrUpdateAdapter<SubscriberLookUp> __updateAdapterOfSubscriberLookUp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubscribers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriberLookup;

  /**
   * The adapters and shared statements are built once here and reused across calls on this
   * instance.
   */
  public SubscriberLookUpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriberLookUp = new SubscriberLookUpDao_Impl$1(this, __db);
    this.__deletionAdapterOfSubscriberLookUp = new SubscriberLookUpDao_Impl$2(this, __db);
    this.__updateAdapterOfSubscriberLookUp = new SubscriberLookUpDao_Impl$3(this, __db);
    this.__preparedStmtOfDeleteAllSubscribers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SUBSCRIBER_LOOKUP_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscriberLookup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SUBSCRIBER_LOOKUP_TABLE WHERE number=?";
        return _query;
      }
    };
  }

  /**
   * No converter classes are reported as required, and RoomBoolIntConverter is called statically
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public boolean checkIfSubscriberLookExists(final String key) {
    // COUNT(*) returns one row even when nothing matches, so the cursor normally holds one value,
    // which RoomBoolIntConverter.toBoolean turns into the result.
    final String _sql = "SELECT COUNT(*) FROM SUBSCRIBER_LOOKUP_TABLE WHERE lookup_key=?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
    int _argIndex = 1;
    // A null key is bound as NULL, and lookup_key=NULL never holds in SQL, so the count comes out
    // as 0.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.runQuery(__db, _statement);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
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

  @Override
  public void deleteAllSubscribers() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released in finally, so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubscribers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSubscribers.release(_stmt);
    }
  }

  @Override
  public void deleteSubscriberLookup(final String number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriberLookup.acquire();
    int _argIndex = 1;
    // A null number binds NULL, which matches no rows, so nothing is deleted.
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
      __preparedStmtOfDeleteSubscriberLookup.release(_stmt);
    }
  }

  @Override
  public Cursor getSubscriberLookUpCursor() {
    final String _sql = "SELECT * FROM SUBSCRIBER_LOOKUP_TABLE";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
    // The open cursor goes to the caller, who must close it, and the statement is not released
    // here.
    return __db.query(_statement);
  }

  @Override
  public List<Long> insertAll(final List<SubscriberLookUp> vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. The ids come back in list order, and an exception on any
      // row skips setTransactionSuccessful, so none of the rows stay.
      final List<Long> _result = __insertionAdapterOfSubscriberLookUp.insertAndReturnIdsList(vararg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SubscriberLookUp t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed, which is 0 when no row has that _id.
      final int _total = __deletionAdapterOfSubscriberLookUp.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SubscriberLookUp t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the inserted or replacing row.
      final long _result = __insertionAdapterOfSubscriberLookUp.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SubscriberLookUp t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is the number of rows the UPDATE changed, which is 0 when the _id is absent.
      final int _total = __updateAdapterOfSubscriberLookUp.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
