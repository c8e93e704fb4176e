/*
 * Implements the burn timer DAO on a Room database over the burn_timers table, keyed by target.
 * The constructor builds insert, delete and update adapters and one shared delete statement, and
 * every write runs in its own transaction. The one-shot read returns null when no timer exists.
 * The two LiveData reads bind their query once and register it with the invalidation tracker for
 * burn_timers, which reruns it after that table changes, so the pooled query is released only when
 * the Callable is finalized.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.burn.BurnTimer;

import cursors.CursorColumnHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import routing.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import dbquery.QueryPool;

public final class BurnTimerDao_Impl implements BurnTimerDao {
  private final RoomDatabase __db;

  /**
   * Writes target, selection index and millis with INSERT OR REPLACE, so a timer that clashes on a
   * key constraint replaces the old row.
   */
  private final EntityInsertionAdapter<BurnTimer> __insertionAdapterOfBurnTimer;

  private final EntityDeletionOrUpdateAdapter<BurnTimer> __deletionAdapterOfBurnTimer;

  /**
   * Matches the row to rewrite by target.
   */
  private final EntityDeletionOrUpdateAdapter<BurnTimer> __updateAdapterOfBurnTimer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBurnTimerForTargetIfExists;

  public BurnTimerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBurnTimer = new BurnTimerInsertionAdapter(this, __db);
    this.__deletionAdapterOfBurnTimer = new BurnTimerDeletionAdapter(this, __db);
    this.__updateAdapterOfBurnTimer = new BurnTimerUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteBurnTimerForTargetIfExists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM burn_timers WHERE target=?";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id, and rolls back if the adapter throws.
   */
  @Override
  public long insert(final BurnTimer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBurnTimer.insertAndReturnId(timer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the list in one transaction and returns the row ids in list order.
   */
  @Override
  public List<Long> insertAll(final List<BurnTimer> timerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBurnTimer.insertAndReturnIdsList(timerList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the timer's target only and returns the rows removed. A null target removes none.
   */
  @Override
  public int delete(final BurnTimer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfBurnTimer.handle(timer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows updated, 0 when no row holds the timer's target.
   */
  @Override
  public int update(final BurnTimer timer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfBurnTimer.handle(timer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting a target that has no row is not an error, because the statement just affects zero
   * rows. The shared statement is released in finally even if the delete throws.
   */
  @Override
  public void deleteBurnTimerForTargetIfExists(final String target) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBurnTimerForTargetIfExists.acquire();
    int _argIndex = 1;
    if (target == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, target);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBurnTimerForTargetIfExists.release(_stmt);
    }
  }

  /**
   * Returns the first matching timer, or null when the target has no row, so callers must check
   * for null.
   */
  @Override
  public BurnTimer getBurnTimeForTarget(final String target) {
    final String _sql = "SELECT * FROM burn_timers WHERE target=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfTarget = CursorColumnHelper.getColumnIndex(_cursor, "target");
      final int _cursorIndexOfBurnTimerSelectionIndex = CursorColumnHelper.getColumnIndex(_cursor, "burn_timer_selection_index");
      final int _cursorIndexOfBurnTimeMillis = CursorColumnHelper.getColumnIndex(_cursor, "burn_time_millis");
      final BurnTimer _result;
      if (_cursor.moveToFirst()) {
        _result = new BurnTimer();
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _result.target = null;
        } else {
          _result.target = _cursor.getString(_cursorIndexOfTarget);
        }
        _result.burnTimerSelectionIndex = _cursor.getInt(_cursorIndexOfBurnTimerSelectionIndex);
        _result.burnTimeMillis = _cursor.getLong(_cursorIndexOfBurnTimeMillis);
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
  public LiveData<BurnTimer> getBurnTimeLive(final String target) {
    final String _sql = "SELECT * FROM burn_timers WHERE target=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    // The statement is bound once here and reused on every rerun of call(), so each target needs
    // its own LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"burn_timers"}, new Callable<BurnTimer>() {
      @Override
      public BurnTimer call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
          final int _cursorIndexOfTarget = CursorColumnHelper.getColumnIndex(_cursor, "target");
          final int _cursorIndexOfBurnTimerSelectionIndex = CursorColumnHelper.getColumnIndex(_cursor, "burn_timer_selection_index");
          final int _cursorIndexOfBurnTimeMillis = CursorColumnHelper.getColumnIndex(_cursor, "burn_time_millis");
          final BurnTimer _result;
          if (_cursor.moveToFirst()) {
            _result = new BurnTimer();
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _result.target = null;
            } else {
              _result.target = _cursor.getString(_cursorIndexOfTarget);
            }
            _result.burnTimerSelectionIndex = _cursor.getInt(_cursorIndexOfBurnTimerSelectionIndex);
            _result.burnTimeMillis = _cursor.getLong(_cursorIndexOfBurnTimeMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the query stays bound for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits true for any nonzero count and false for zero. For example, a count of 1 gives true.
   */
  @Override
  public LiveData<Boolean> isBurnTimeAlreadyExistsForTarget(final String target) {
    final String _sql = "SELECT COUNT(*) FROM burn_timers WHERE target=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"burn_timers"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
          final Boolean _result;
          // COUNT(*) returns one row with a non-null count, so the null branches cover only a
          // missing or NULL result.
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
        }
      }

      // Releases the pooled query only at finalization, since every rerun of call() reuses the
      // bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports an empty, immutable list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
