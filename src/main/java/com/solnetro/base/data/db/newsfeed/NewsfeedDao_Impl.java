/*
 * Implements NewsfeedDao on a Room database with prepared SQL. Each write runs between
 * beginTransaction and endTransaction and calls setTransactionSuccessful only after the statement
 * succeeds, so an exception leaves the transaction unmarked and endTransaction rolls it back. The
 * three shared statements are acquired, bound and released on every call so their compiled form
 * can be reused. The reads build a RoomSQLiteQuery, turn each cursor row into a Newsfeed or a
 * String, and close the cursor in finally. getAll is the only read that returns LiveData; it
 * re-runs its query whenever the invalidation tracker reports a change to the newsfeed table.
 */
package com.solnetro.base.data.db.newsfeed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import cursors.CursorColumnHelper;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewsfeedDao_Impl implements NewsfeedDao {
  /**
   * Database that every statement and transaction runs against; the same instance is handed to
   * both adapters.
   */
  private final RoomDatabase __db;

  /**
   * Writes Newsfeed rows with INSERT OR ABORT, so a duplicate id fails instead of replacing the
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewsfeed;

  /**
   * Rewrites a whole row, matched by its id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNewsfeed;

  /**
   * Shared statements hold SQL text only; Room prepares it on acquire and keeps it for the next
   * call once it is released.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  public NewsfeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsfeed = new NewsfeedInsertionAdapter(this,__db);
    this.__updateAdapterOfNewsfeed = new NewsfeedUpdateAdapter(this,__db);
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from newsfeed";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status 0 clears the saved flag; status 1, set by the next statement, marks the category
        // as saved for getAllSavedCategory.
        final String _query = "UPDATE newsfeed SET status=0 WHERE category=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE newsfeed SET status=1 WHERE category=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Newsfeed... newsfeed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows in one call share a transaction: if ids 1 to 9 are passed and id 1 already
      // exists, the ABORT throws and none of the nine rows are kept.
      __insertionAdapterOfNewsfeed.insert(newsfeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final Newsfeed newsfeed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that is not in the table updates zero rows and raises no error.
      __updateAdapterOfNewsfeed.handle(newsfeed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public void removeStatus(final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveStatus.acquire();
    // Index 1 is the single '?' in the WHERE clause.
    int _argIndex = 1;
    // A null category binds SQL NULL, and 'category = NULL' is never true, so no rows change.
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveStatus.release(_stmt);
    }
  }

  @Override
  public void setStatus(final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Newsfeed>> getAll() {
    final String _sql = "SELECT * FROM newsfeed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name ties the LiveData to invalidations of newsfeed; Room runs the
    // callable again on each change while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"newsfeed"},new Callable<List<Newsfeed>>() {
      // Releases the query once the observing callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Newsfeed> call() throws Exception {
        // The same statement is re-run on every invalidation, so it must not be released here; it
        // is released only in finalize.
        final Cursor _cursor = ActivityRouter.query(__db,_statement);
        try {
          final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor,"id");
          final int _cursorIndexOfCategory = CursorColumnHelper.getColumnIndex(_cursor,"category");
          final int _cursorIndexOfStatus = CursorColumnHelper.getColumnIndex(_cursor,"status");
          // The list is presized from the row count, which avoids growing it while rows are read.
          final List<Newsfeed> _result = new ArrayList<Newsfeed>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Newsfeed _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategory;
            // Category may be NULL in the table and is kept as a null field; id and status are
            // read as ints.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new Newsfeed(_tmpId,_tmpCategory,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<String> getAllSavedCategory() {
    // Only rows flagged by setStatus are returned. A single column is selected, so the code reads
    // it by position 0 rather than looking it up by name.
    final String _sql = "SELECT category FROM newsfeed WHERE status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A saved row with a NULL category shows up as a null entry in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public Newsfeed[] getAnyWord() {
    // LIMIT 1 makes the array length 0 or 1; NewsfeedRepo.insertAll uses a length of 0 to detect
    // an empty table.
    final String _sql = "SELECT * from newsfeed LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor,"id");
      final int _cursorIndexOfCategory = CursorColumnHelper.getColumnIndex(_cursor,"category");
      final int _cursorIndexOfStatus = CursorColumnHelper.getColumnIndex(_cursor,"status");
      // The array is sized to the cursor count, so _index stays within its bounds.
      final Newsfeed[] _result = new Newsfeed[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Newsfeed _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new Newsfeed(_tmpId,_tmpCategory,_tmpStatus);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
