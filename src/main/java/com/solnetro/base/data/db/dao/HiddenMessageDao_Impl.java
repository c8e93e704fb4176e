/*
 * Implements HiddenMessageDao over a Room database for the `hidden_message` table, whose rows hold
 * a number, a group id, a pin code and two flags. The constructor builds one insert adapter, one
 * delete adapter, one update adapter and three shared delete statements against the same database.
 * Each write method asserts it is not inside a suspending transaction, runs in its own transaction
 * and marks it successful before ending it, so a thrown exception rolls the write back. The read
 * methods bind their arguments into a pooled RoomSQLiteQuery, read the cursor, and close the
 * cursor and release the query in finally blocks.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.message.HiddenMessage;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import le.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class HiddenMessageDao_Impl implements HiddenMessageDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared insert used by insert and insertAll; the same SQL and binding are applied
   * to every row.
   */
  private final EntityInsertionAdapter<HiddenMessage> __insertionAdapterOfHiddenMessage;

  private final EntityDeletionOrUpdateAdapter<HiddenMessage> __deletionAdapterOfHiddenMessage;

  /**
   * Each shared statement is compiled once and reused through acquire and release, so a method
   * must release the statement it acquired or the shared instance stays held.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHiddenMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNumber;

  private final EntityDeletionOrUpdateAdapter<HiddenMessage> __updateAdapterOfHiddenMessage;

  public HiddenMessageDao_Impl(RoomDatabase __db) {
    final RoomDatabase __db_final = __db;
    this.__db = __db_final;
    this.__insertionAdapterOfHiddenMessage = new EntityInsertionAdapter<HiddenMessage>(__db_final) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an unsaved entity lets the database pick
        // the key; OR REPLACE means a row whose key already exists is overwritten rather than
        // failing.
        return "INSERT OR REPLACE INTO `hidden_message` (`_id`,`number`,`groupid`,`is_encrypted`,`pin_code`,`is_group_chat`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HiddenMessage value) {
        statement.bindLong(1, value._id);
        if (value.number == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.number);
        }
        if (value.groupId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.groupId);
        }
        final int _tmp;
        // Booleans are stored as integers through RoomBoolIntConverter; the same conversion is
        // reversed in getAll, so both directions must change together.
        _tmp = RoomBoolIntConverter.toInt(value.isEncrypted);
        statement.bindLong(4, _tmp);
        if (value.pin_code == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.pin_code);
        }
        final int _tmp_1;
        _tmp_1 = RoomBoolIntConverter.toInt(value.isGroupChat);
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfHiddenMessage = new EntityDeletionOrUpdateAdapter<HiddenMessage>(__db_final) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hidden_message` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HiddenMessage value) {
        statement.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfHiddenMessage = new EntityDeletionOrUpdateAdapter<HiddenMessage>(__db_final) {
      @Override
      public String createQuery() {
        // The _id appears both in SET and in WHERE, which is why bind fills seven placeholders for
        // six columns; OR ABORT cancels the statement on a constraint conflict.
        return "UPDATE OR ABORT `hidden_message` SET `_id` = ?,`number` = ?,`groupid` = ?,`is_encrypted` = ?,`pin_code` = ?,`is_group_chat` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HiddenMessage value) {
        statement.bindLong(1, value._id);
        if (value.number == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.number);
        }
        if (value.groupId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.groupId);
        }
        final int _tmp;
        _tmp = RoomBoolIntConverter.toInt(value.isEncrypted);
        statement.bindLong(4, _tmp);
        if (value.pin_code == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.pin_code);
        }
        final int _tmp_1;
        _tmp_1 = RoomBoolIntConverter.toInt(value.isGroupChat);
        statement.bindLong(6, _tmp_1);
        // Placeholder 7 is the WHERE key, so the row updated is the one whose stored _id equals
        // the entity's _id.
        statement.bindLong(7, value._id);
      }
    };
    this.__preparedStmtOfDeleteAllHiddenMessage = new SharedSQLiteStatement(__db_final) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HIDDEN_MESSAGE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db_final) {
      @Override
      public String createQuery() {
        // Only rows flagged as group chats are removed, unlike checkIfHiddenChatByGroupId, which
        // counts matching groupid rows of either kind.
        final String _query = "DELETE FROM HIDDEN_MESSAGE WHERE groupid=? AND is_group_chat=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNumber = new SharedSQLiteStatement(__db_final) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HIDDEN_MESSAGE WHERE number=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because RoomBoolIntConverter is called statically here rather than
   * supplied as an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final HiddenMessage hiddenMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; for example, inserting an entity with _id 0 returns the key the
      // database assigned.
      final long _result = __insertionAdapterOfHiddenMessage.insertAndReturnId(hiddenMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<HiddenMessage> hiddenMessageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure partway rolls back every row
      // inserted before it.
      final List<Long> _result = __insertionAdapterOfHiddenMessage.insertAndReturnIdsList(hiddenMessageList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final HiddenMessage hiddenMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed for the entity's _id: 0 if none matched, 1 if a row was
      // removed.
      final int _total = __deletionAdapterOfHiddenMessage.handle(hiddenMessage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HiddenMessage hiddenMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, 0 when no row has the entity's _id.
      final int _total = __updateAdapterOfHiddenMessage.handle(hiddenMessage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHiddenMessage() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it returns to the pool on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHiddenMessage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHiddenMessage.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupId(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    // A null groupId binds SQL NULL, and `groupid=NULL` matches no row, so nothing is deleted.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  @Override
  public void deleteByNumber(final String number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNumber.acquire();
    int _argIndex = 1;
    // As with deleteByGroupId, a null number binds NULL and the WHERE clause then matches no row.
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
      __preparedStmtOfDeleteByNumber.release(_stmt);
    }
  }

  @Override
  public boolean checkIfHiddenChatByGroupId(final String groupId) {
    // COUNT(*) always yields exactly one row, so the moveToFirst false branch only guards an
    // unexpected empty cursor.
    final String _sql = "SELECT COUNT(*) FROM HIDDEN_MESSAGE WHERE groupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The row count is passed straight into RoomBoolIntConverter.toBoolean, so the result
        // depends on how that converter maps counts; 0 comes from a groupid with no rows.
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
  public boolean checkIfHiddenChatByNumberAndEncryption(final String number, final int isEncrypted) {
    final String _sql = "SELECT COUNT(*) FROM HIDDEN_MESSAGE WHERE number=? AND is_encrypted=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 2;
    // The encryption flag is bound as an int here rather than converted from a boolean, so callers
    // must pass the integer form stored in is_encrypted.
    _statement.bindLong(_argIndex, isEncrypted);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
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
  public int checkIfHiddenChatByNumber(final String number) {
    final String _sql = "SELECT COUNT(*) FROM HIDDEN_MESSAGE WHERE number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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
        // Unlike the two boolean checks, this returns the raw count; for example, a number stored
        // in three rows yields 3.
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
  public List<HiddenMessage> getAll() {
    // Reads every row with no ordering clause, so callers cannot rely on the order of the returned
    // list.
    final String _sql = "SELECT * FROM hidden_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Column positions are resolved by name once before the loop; a missing column makes the
      // lookup throw before any row is read.
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "groupid");
      final int _cursorIndexOfIsEncrypted = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfPinCode = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "pin_code");
      final int _cursorIndexOfIsGroupChat = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_group_chat");
      // The list is presized to the cursor's row count, and the loop starts from the position
      // before the first row, so moveToNext visits each row once.
      final List<HiddenMessage> _result = new ArrayList<HiddenMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiddenMessage _item;
        _item = new HiddenMessage();
        // Nullable text columns are checked with isNull so that SQL NULL becomes a Java null,
        // while the flag columns go back through RoomBoolIntConverter.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.number = null;
        } else {
          _item.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _item.isEncrypted = RoomBoolIntConverter.toBoolean(_tmp);
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _item.pin_code = null;
        } else {
          _item.pin_code = _cursor.getString(_cursorIndexOfPinCode);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupChat);
        _item.isGroupChat = RoomBoolIntConverter.toBoolean(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
