package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * The reads and writes that MessageDao_Impl and CallLogDao_Impl run with bound parameters: a read
 * releases its cursor and query when done, a write runs in its own transaction.
 */
final class DaoQueries {

  private DaoQueries() {
  }

  static <T> T first(final List<T> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  static RoomSQLiteQuery acquire(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  /** One item per row, made by rowReader from the cursor standing on that row. */
  static <T> List<T> rows(final RoomDatabase db, final Function<Cursor, T> rowReader, final String sql, final String... args) {
    db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = acquire(sql, args);
    final Cursor _cursor = db.query(_statement);
    try {
      final List<T> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(rowReader.apply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  static List<String> strings(final RoomDatabase db, final String sql, final String... args) {
    return rows(db, _cursor -> _cursor.isNull(0) ? null : _cursor.getString(0), sql, args);
  }

  /** The first column of the first row, or whenNone when there is no row or it is NULL. */
  static Long number(final RoomDatabase db, final String sql, final Long whenNone, final String... args) {
    final Long _value = first(rows(db, _cursor -> _cursor.isNull(0) ? null : _cursor.getLong(0), sql, args));
    return _value == null ? whenNone : _value;
  }

  static int integer(final RoomDatabase db, final String sql, final int whenNone, final String... args) {
    return number(db, sql, (long) whenNone, args).intValue();
  }

  /** Runs an UPDATE or DELETE and returns how many rows it changed. */
  static int write(final RoomDatabase db, final String sql, final Object... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else if (args[i] instanceof Double) {
        _stmt.bindDouble(i + 1, (Double) args[i]);
      } else if (args[i] instanceof Number) {
        _stmt.bindLong(i + 1, ((Number) args[i]).longValue());
      } else {
        _stmt.bindString(i + 1, args[i].toString());
      }
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /** LiveData of a query's result, run again whenever the table changes. */
  static <T> LiveData<T> live(final RoomDatabase db, final String table, final Callable<T> query) {
    return db.getInvalidationTracker().createLiveData(new String[] {table}, false, query);
  }

  /** "?,?,?" with one placeholder per value, for an IN (...) list. */
  static String placeholders(final int count) {
    final StringBuilder _builder = new StringBuilder();
    for (int i = 0; i < count; i++) {
      _builder.append(i == 0 ? "?" : ",?");
    }
    return _builder.toString();
  }

  /** Pages of a query's rows, invalidated whenever the table changes. */
  static <T> DataSource.Factory<Integer, T> paged(final RoomDatabase db, final Function<Cursor, T> rowReader, final String table, final String sql, final String... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    return new DataSource.Factory<Integer, T>() {
      @Override
      public LimitOffsetDataSource<T> create() {
        return new LimitOffsetDataSource<T>(db, _statement, false, true, table) {
          @Override
          public List<T> convertRows(Cursor cursor) {
            final List<T> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              _result.add(rowReader.apply(cursor));
            }
            return _result;
          }
        };
      }
    };
  }
}
