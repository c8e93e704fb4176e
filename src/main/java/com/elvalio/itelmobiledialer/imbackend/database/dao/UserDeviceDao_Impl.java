/*
 * Reads and writes rows of the user_device table on a Room database and turns each row into a
 * UserDevice with the fields user id, device id, identity public key, device name and last
 * verified time. Whole-entity writes go through three adapter objects, and three single-purpose
 * updates reuse shared compiled statements. Each write runs between beginTransaction and
 * endTransaction, and is committed only if setTransactionSuccessful was reached. Blocking reads
 * bind their arguments into a pooled RoomSQLiteQuery, walk the cursor, then close the cursor and
 * release the query. The LiveData reads keep their bound query and re-run it each time the
 * invalidation tracker reports a change to user_device.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;






public final class UserDeviceDao_Impl implements UserDeviceDao {
  /**
   * Every statement below is compiled against this database, and its transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds all five UserDevice fields into INSERT OR REPLACE, so an insert that clashes with an
   * existing key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<UserDevice> __insertionAdapterOfUserDevice;

  /**
   * Matches rows on user_id and user_device_id together; other fields of the passed entity are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserDevice> __deletionAdapterOfUserDevice;

  /**
   * Rewrites all five columns of the row whose user_id and user_device_id equal the entity's own.
   */
  private final EntityDeletionOrUpdateAdapter<UserDevice> __updateAdapterOfUserDevice;

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the same statement out again, so each
   * acquire must be paired with a release, as the methods below do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceInfo;

  private final SharedSQLiteStatement __preparedStmtOfSetLastVerifiedInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUsername;

  /**
   * The adapters receive this DAO as owner together with the database; the three shared statements
   * only build their SQL on first acquire.
   */
  public UserDeviceDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfUserDevice = new UserDeviceInsertionAdapter(this, database);
    this.__deletionAdapterOfUserDevice = new UserDeviceDeletionAdapter(this, database);
    this.__updateAdapterOfUserDevice = new UserDeviceUpdateAdapter(this, database);
    this.__preparedStmtOfDeleteDeviceInfo = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user_device where user_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastVerifiedInfo = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_device SET last_verified = ? WHERE user_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsername = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_device SET user_id = ? WHERE user_id = ?";
        return _query;
      }
    };
  }

  /**
   * Every column maps straight to a String or a long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<UserDevice> userDevices) {
    // Checked before a blocking transaction is opened, so this call cannot run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserDevice.insertAndReturnIdsList(userDevices);
      // Without this mark, endTransaction in finally would roll the insert back even though no
      // exception occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final UserDevice userDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row ID of the inserted or replacing row.
      long _result = __insertionAdapterOfUserDevice.insertAndReturnId(userDevice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UserDevice userDevice) {
    // Holds the number of rows removed: 0 if no row has this user_id and device id pair, and 0 for
    // a null userId, because user_id = NULL never matches.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUserDevice.handle(userDevice);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserDevice userDevice) {
    // Because the update binds the same userId and userDeviceID in SET as in WHERE, this can
    // change only the non-key columns; the result is 0 when no row has that key.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUserDevice.handle(userDevice);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceInfo(final int user_device_id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction, and released only after
    // endTransaction, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_device_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceInfo.release(_stmt);
    }
  }

  /**
   * The IN list length varies, so the SQL is built per call with one placeholder per id; for the
   * list [3, 7] it becomes "... NOT IN (?,?) ", with userName bound at 1, 3 at 2 and 7 at 3.
   */
  @Override
  public void deleteDeviceInfoExceptList(final String userName,
      final ArrayList<Integer> deviceIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from user_device where user_id = ? AND user_device_id NOT IN (");
    final int _inputSize = deviceIdList.size();
    // With an empty list, no placeholders are added and SQLite reads NOT IN () as true, so every
    // row of that user is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the list size, so it is compiled here each time rather than kept as
    // a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null userName binds NULL, and user_id = NULL matches no row, so nothing is deleted.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    // Device ids take indexes 2 and up, after the single user_id argument.
    _argIndex = 2;
    for (Integer _item : deviceIdList) {
      // A null id binds NULL; under SQL three-valued logic, NOT IN with a NULL in the list is
      // never true, so such a call deletes nothing.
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

  @Override
  public void updateUsername(final String newUsername, final String oldUsername) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsername.acquire();
    int _argIndex = 1;
    if (newUsername == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUsername);
    }
    _argIndex = 2;
    if (oldUsername == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldUsername);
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
  public List<UserDevice> getDeviceInfo(final String userName) {
    final String _sql = "SELECT * from user_device where user_id=? Order by user_device_id DESC";
    // Takes a pooled query object sized for one argument; it goes back to the pool in finally,
    // after the cursor is closed.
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
      // Column positions are looked up by name once per query rather than per row, because SELECT
      // * leaves the order to the table definition.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndex(_cursor, "user_device_id");
      final int _cursorIndexOfUserIdentityPublicKey = CursorUtil.getColumnIndex(_cursor, "user_identity_public_key");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(_cursor, "device_name");
      final int _cursorIndexOfLastVerified = CursorUtil.getColumnIndex(_cursor, "last_verified");
      // Presized to the row count, so the list never has to grow while rows are added.
      final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDevice _item;
        _item = new UserDevice();
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        // The device id and last verified time are read straight into long fields, with no null
        // check.
        _item.userDeviceID = _cursor.getLong(_cursorIndexOfUserDeviceId);
        if (_cursor.isNull(_cursorIndexOfUserIdentityPublicKey)) {
          _item.userIdentityPublicKey = null;
        } else {
          _item.userIdentityPublicKey = _cursor.getString(_cursorIndexOfUserIdentityPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceDescription = null;
        } else {
          // The device_name column fills the deviceDescription field.
          _item.deviceDescription = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.lastVerified = _cursor.getLong(_cursorIndexOfLastVerified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserDevice getDeviceInfoFromDeviceId(final String userName, final int deviceId) {
    final String _sql = "SELECT * from user_device where user_id=? and user_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndex(_cursor, "user_device_id");
      final int _cursorIndexOfUserIdentityPublicKey = CursorUtil.getColumnIndex(_cursor, "user_identity_public_key");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(_cursor, "device_name");
      final int _cursorIndexOfLastVerified = CursorUtil.getColumnIndex(_cursor, "last_verified");
      final UserDevice _result;
      // If more than one row matched, only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new UserDevice();
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.userDeviceID = _cursor.getLong(_cursorIndexOfUserDeviceId);
        if (_cursor.isNull(_cursorIndexOfUserIdentityPublicKey)) {
          _result.userIdentityPublicKey = null;
        } else {
          _result.userIdentityPublicKey = _cursor.getString(_cursorIndexOfUserIdentityPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _result.deviceDescription = null;
        } else {
          _result.deviceDescription = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.lastVerified = _cursor.getLong(_cursorIndexOfLastVerified);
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
  public String getIdentityKey(final String userName, final int deviceId) {
    final String _sql = "SELECT user_identity_public_key FROM user_device where user_id=? and user_device_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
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
      _statement.release();
    }
  }

  @Override
  public int getUserDeviceIdByIdk(final String identityKey) {
    final String _sql = "SELECT user_device_id from user_device where user_identity_public_key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identityKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identityKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no ORDER BY, if several rows share the key, the one read here is whichever SQLite
      // returns first; getInt reads the id as an int.
      if(_cursor.moveToFirst()) {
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

  @Override
  public String getuserOfThisDevice(final long user_device_id) {
    final String _sql = "SELECT user_id from user_device where user_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_device_id);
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
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserDevice>> getAll() {
    final String _sql = "SELECT * from user_device Order by user_device_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the user_device table and runs this Callable again after any write to it
    // while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_device"}, new Callable<List<UserDevice>>() {
      @Override
      public List<UserDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
          final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndex(_cursor, "user_device_id");
          final int _cursorIndexOfUserIdentityPublicKey = CursorUtil.getColumnIndex(_cursor, "user_identity_public_key");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(_cursor, "device_name");
          final int _cursorIndexOfLastVerified = CursorUtil.getColumnIndex(_cursor, "last_verified");
          final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDevice _item;
            _item = new UserDevice();
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.userDeviceID = _cursor.getLong(_cursorIndexOfUserDeviceId);
            if (_cursor.isNull(_cursorIndexOfUserIdentityPublicKey)) {
              _item.userIdentityPublicKey = null;
            } else {
              _item.userIdentityPublicKey = _cursor.getString(_cursorIndexOfUserIdentityPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _item.deviceDescription = null;
            } else {
              _item.deviceDescription = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.lastVerified = _cursor.getLong(_cursorIndexOfLastVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because _statement must stay intact for the next
          // re-run.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage collected, after the
      // LiveData that holds it is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UserDevice>> getDeviceInfoLive(final String userName, final int deviceId) {
    final String _sql = "SELECT * from user_device where user_id=? and user_device_id!=? Order by user_device_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    // The arguments are bound once here, and every later re-run reuses these values.
    _statement.bindLong(_argIndex, deviceId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_device"}, new Callable<List<UserDevice>>() {
      @Override
      public List<UserDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
          final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndex(_cursor, "user_device_id");
          final int _cursorIndexOfUserIdentityPublicKey = CursorUtil.getColumnIndex(_cursor, "user_identity_public_key");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(_cursor, "device_name");
          final int _cursorIndexOfLastVerified = CursorUtil.getColumnIndex(_cursor, "last_verified");
          final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDevice _item;
            _item = new UserDevice();
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.userDeviceID = _cursor.getLong(_cursorIndexOfUserDeviceId);
            if (_cursor.isNull(_cursorIndexOfUserIdentityPublicKey)) {
              _item.userIdentityPublicKey = null;
            } else {
              _item.userIdentityPublicKey = _cursor.getString(_cursorIndexOfUserIdentityPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _item.deviceDescription = null;
            } else {
              _item.deviceDescription = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.lastVerified = _cursor.getLong(_cursorIndexOfLastVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UserDevice>> getLiveDeviceInfo(final String user_id) {
    final String _sql = "SELECT * from user_device where user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_device"}, new Callable<List<UserDevice>>() {
      @Override
      public List<UserDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
          final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndex(_cursor, "user_device_id");
          final int _cursorIndexOfUserIdentityPublicKey = CursorUtil.getColumnIndex(_cursor, "user_identity_public_key");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(_cursor, "device_name");
          final int _cursorIndexOfLastVerified = CursorUtil.getColumnIndex(_cursor, "last_verified");
          final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDevice _item;
            _item = new UserDevice();
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.userDeviceID = _cursor.getLong(_cursorIndexOfUserDeviceId);
            if (_cursor.isNull(_cursorIndexOfUserIdentityPublicKey)) {
              _item.userIdentityPublicKey = null;
            } else {
              _item.userIdentityPublicKey = _cursor.getString(_cursorIndexOfUserIdentityPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _item.deviceDescription = null;
            } else {
              _item.deviceDescription = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item.lastVerified = _cursor.getLong(_cursorIndexOfLastVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Long> getLastVerifiedInfo(final int user_device_id) {
    final String _sql = "SELECT last_verified from user_device where user_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_device_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_device"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void setLastVerifiedInfo(final int user_device_id, final long last_verified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastVerifiedInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, last_verified);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, user_device_id);
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an unknown device id passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastVerifiedInfo.release(_stmt);
    }
  }
}
