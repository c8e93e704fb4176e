/*
 * Stores and reads LocationRequest rows in location_request_table through a Room database. The
 * constructor builds three statement adapters (insert, delete, update) once, and they share the
 * same RoomDatabase handle. Write methods run one adapter call inside a transaction, while read
 * methods run raw SQL and map cursor columns back into entities. Expiry dates are stored as Long
 * values through RoomDateTypeConverter on the way in and on the way out. Delete and update find
 * rows by number rather than _id.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.LocationRequest;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import le.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import querypool.RoomQueries;

public final class LocationRequestDao_Impl implements LocationRequestDao {
  /**
   * Every adapter and query uses this handle, and each public method asserts it is not inside a
   * suspending transaction before it runs.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationRequest> __insertionAdapterOfLocationRequest;

  private final EntityDeletionOrUpdateAdapter<LocationRequest> __deletionAdapterOfLocationRequest;

  private final EntityDeletionOrUpdateAdapter<LocationRequest> __updateAdapterOfLocationRequest;

  public LocationRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means an insert that conflicts with a unique key replaces the existing row
    // instead of failing.
    this.__insertionAdapterOfLocationRequest = new EntityInsertionAdapter<LocationRequest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `location_request_table` (`_id`,`number`,`location_request_expire_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationRequest value) {
        // Bind positions follow the placeholder order in createQuery: 1 is _id, 2 is number and 3
        // is the expiry as a Long; a null number or a null converted date is bound as SQL NULL.
        stmt.bindLong(1, value._id);
        if (value.number == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.number);
        }
        final Long __tmp;
        __tmp = RoomDateTypeConverter.toLong(value.locationRequestExpireTime);
        if (__tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, __tmp);
        }
      }
    };
    // Rows are matched on number, so every row sharing that number is removed.
    this.__deletionAdapterOfLocationRequest = new EntityDeletionOrUpdateAdapter<LocationRequest>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `location_request_table` WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationRequest value) {
        // A null number binds NULL, and `number = NULL` matches no row in SQL, so nothing is
        // deleted.
        if (value.number == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.number);
        }
      }
    };
    // All three columns are rewritten, including _id, and OR ABORT stops the statement on a
    // constraint conflict.
    this.__updateAdapterOfLocationRequest = new EntityDeletionOrUpdateAdapter<LocationRequest>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `location_request_table` SET `_id` = ?,`number` = ?,`location_request_expire_time` = ? WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationRequest value) {
        stmt.bindLong(1, value._id);
        if (value.number == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.number);
        }
        final Long __tmp;
        __tmp = RoomDateTypeConverter.toLong(value.locationRequestExpireTime);
        if (__tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, __tmp);
        }
        // The fourth placeholder is the WHERE key and repeats number, so an update can change _id
        // and the expiry but cannot move a row to a new number.
        if (value.number == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.number);
        }
      }
    };
  }

  /**
   * RoomDateTypeConverter is called statically, so no database-level converters are declared.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long expireTime(final String number) {
    final String _sql = "SELECT location_request_expire_time FROM LOCATION_REQUEST_TABLE WHERE number=?";
    final RoomSQLiteQuery _statement = RoomQueries.acquire(1, _sql);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationRequest> getAll() {
    final String _sql = "SELECT * FROM location_request_table";
    final RoomSQLiteQuery _statement = RoomQueries.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.columnIndexOf(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndexOf(_cursor, "number");
      final int _cursorIndexOfLocationRequestExpireTime = CursorColumnHelper.columnIndexOf(_cursor, "location_request_expire_time");
      // The list is presized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<LocationRequest> _result = new ArrayList<LocationRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationRequest _item;
        _item = new LocationRequest();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationRequestExpireTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLocationRequestExpireTime);
        }
        // A NULL expiry column reaches the converter as null.
        _item.locationRequestExpireTime = RoomDateTypeConverter.toDate(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All inserts share one transaction, so if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the whole batch. Row ids come back one per entity in
   * list order.
   */
  @Override
  public List<Long> insertAll(final List<LocationRequest> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLocationRequest.insertAndReturnIdsList(locations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LocationRequest locationRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the delete removed.
      int _total = __deletionAdapterOfLocationRequest.handle(locationRequest);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final LocationRequest locationRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the inserted or replacing row.
      long _result = __insertionAdapterOfLocationRequest.insertAndReturnId(locationRequest);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final LocationRequest locationRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which is 0 when no row has the entity's number.
      int _total = __updateAdapterOfLocationRequest.handle(locationRequest);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
