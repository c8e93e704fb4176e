package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.solnetro.base.data.db.entities.callLog.QueryItemCallLogListAsGroup;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cursors.CursorColumnHelper;

/**
 * Room access object for the call log. Writes run in their own transaction; reads release their
 * cursor and query when done.
 */
public final class CallLogDao_Impl implements CallLogDao {
  private static final String COLUMNS = "`callId`,`number`,`type`,`call_type`,`call_rate`,`is_video_call`,`date`,`duration`,`processed_number`,`record_file_path`,`groupid`,`is_deleted`,`consecutive_id`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallLog> __insertionAdapterOfCallLog;

  private final EntityDeletionOrUpdateAdapter<CallLog> __deletionAdapterOfCallLog;

  private final EntityDeletionOrUpdateAdapter<CallLog> __updateAdapterOfCallLog;

  public CallLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLog = new EntityInsertionAdapter<CallLog>(__db) {
      @Override
      public String createQuery() {
        // An _id of 0 is stored as NULL, so AUTOINCREMENT chooses the key.
        return "INSERT OR REPLACE INTO `log` (`_id`," + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallLog value) {
        statement.bindLong(1, value._id);
        bindColumns(statement, value);
      }
    };
    this.__deletionAdapterOfCallLog = new EntityDeletionOrUpdateAdapter<CallLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `log` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallLog value) {
        statement.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfCallLog = new EntityDeletionOrUpdateAdapter<CallLog>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `log` SET `_id` = ?," + COLUMNS.replace("`,`", "` = ?,`") + " = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CallLog value) {
        statement.bindLong(1, value._id);
        bindColumns(statement, value);
        statement.bindLong(15, value._id);
      }
    };
  }

  /** Binds the columns after _id, at positions 2 to 14 in the order of COLUMNS. */
  private static void bindColumns(SupportSQLiteStatement statement, CallLog value) {
    statement.bindString(2, value.callId);
    statement.bindString(3, value.number);
    statement.bindLong(4, value.callLogType);
    statement.bindLong(5, value.callType);
    statement.bindDouble(6, value.callRate);
    statement.bindLong(7, RoomBoolIntConverter.toInt(value.isVideoCall));
    statement.bindLong(8, RoomDateTypeConverter.toLong(value.date));
    statement.bindLong(9, value.duration);
    bindText(statement, 10, value.processedNumber);
    bindText(statement, 11, value.recorderFilePath);
    bindText(statement, 12, value.groupId);
    statement.bindLong(13, value.isDeleted);
    statement.bindLong(14, value.consecutiveId);
  }

  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final CallLog callLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCallLog.insertAndReturnId(callLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<CallLog> callLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCallLog.insertAndReturnIdsList(callLogs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CallLog callLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfCallLog.handle(callLog);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CallLog callLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfCallLog.handle(callLog);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    DaoQueries.write(__db, "DELETE FROM log");
  }

  @Override
  public void deleteAllMissedCAlls() {
    DaoQueries.write(__db, "DELETE FROM log WHERE type = 2");
  }

  @Override
  public List<CallLog> getAll() {
    return DaoQueries.rows(__db, CallLogDao_Impl::readCallLog, "SELECT * FROM log ORDER BY date DESC");
  }

  @Override
  public void deleteById(final int id) {
    DaoQueries.write(__db, "DELETE FROM log WHERE _id = ?", id);
  }

  @Override
  public void clearRecordingPath(final String recordingPath) {
    DaoQueries.write(__db, "UPDATE log SET record_file_path = NULL WHERE record_file_path = ?", recordingPath);
  }

  @Override
  public void replaceRecordingPath(final String newPath, final String oldPath) {
    DaoQueries.write(__db, "UPDATE log SET record_file_path = ? WHERE record_file_path = ?", newPath, oldPath);
  }

  @Override
  public String lastDialedNumber() {
    return DaoQueries.first(DaoQueries.strings(__db, "SELECT number FROM log WHERE type = 0 ORDER BY date DESC LIMIT 1"));
  }

  @Override
  public void setAsDeletedById(final String id) {
    DaoQueries.write(__db, "UPDATE log SET is_deleted = 1 WHERE _id = ?", id);
  }

  @Override
  public void setAsDeletedByConsecutiveIdOf(final String id) {
    DaoQueries.write(__db, "UPDATE log SET is_deleted = 1 WHERE consecutive_id = (SELECT consecutive_id FROM log WHERE _id = ?)", id);
  }

  @Override
  public void setMissedAsDeletedByConsecutiveIdOf(final String id) {
    DaoQueries.write(__db, "UPDATE log SET is_deleted = 1 WHERE type = 2 AND consecutive_id = (SELECT consecutive_id FROM log WHERE _id = ?)", id);
  }

  @Override
  public void updateCallLogCost(final String callId, final double callRate) {
    DaoQueries.write(__db, "UPDATE log SET call_rate = ? WHERE callId = ?", callRate, callId);
  }

  @Override
  public void updateCallLogTypeCostAndDuration(final String callId, final int type, final long duration, final double callRate) {
    DaoQueries.write(__db, "UPDATE log SET type = ?, duration = ?, call_rate = ? WHERE callId = ?", type, duration, callRate, callId);
  }

  @Override
  public int countByCallId(final String callId) {
    return DaoQueries.integer(__db, "SELECT COUNT(*) FROM log WHERE callId = ?", 0, callId);
  }

  @Override
  public DataSource.Factory<Integer, CallLog> getAllLiveByNumber(final String number, final String otherNumber) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log WHERE is_deleted = 0 AND (number IN (?, ?) OR processed_number IN (?, ?)) ORDER BY date DESC", 4);
    bindOrNull(_statement, 1, number);
    bindOrNull(_statement, 2, otherNumber);
    bindOrNull(_statement, 3, number);
    bindOrNull(_statement, 4, otherNumber);
    return pagedLogs(_statement);
  }

  @Override
  public DataSource.Factory<Integer, CallLog> getCallLogByGroupId(final String groupId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log WHERE is_deleted = 0 AND groupid = ? ORDER BY date DESC", 1);
    bindOrNull(_statement, 1, groupId);
    return pagedLogs(_statement);
  }

  @Override
  public DataSource.Factory<Integer, QueryItemCallLogListAsGroup> getPagedCallLog(final String filter, final boolean missedOnly, final boolean grouped) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT log.*, (SELECT name FROM CONTACTS WHERE CONTACTS.processed_number = log.processed_number LIMIT 1) AS name, MAX(date) AS last_date, COUNT(*) AS count FROM log"
        + " WHERE is_deleted = 0 AND (? = 0 OR type = 2) AND (number LIKE ? OR processed_number LIKE ? OR processed_number IN (SELECT processed_number FROM CONTACTS WHERE name LIKE ?))"
        + " GROUP BY CASE WHEN ? = 1 THEN number || '|' || type || '|' || date(date / 1000, 'unixepoch', 'localtime') ELSE _id END ORDER BY last_date DESC", 5);
    _statement.bindLong(1, missedOnly ? 1 : 0);
    bindOrNull(_statement, 2, filter);
    bindOrNull(_statement, 3, filter);
    bindOrNull(_statement, 4, filter);
    _statement.bindLong(5, grouped ? 1 : 0);
    return new DataSource.Factory<Integer, QueryItemCallLogListAsGroup>() {
      @Override
      public DataSource<Integer, QueryItemCallLogListAsGroup> create() {
        return new LimitOffsetDataSource<QueryItemCallLogListAsGroup>(__db, _statement, false, true, "log", "CONTACTS") {
          @Override
          protected List<QueryItemCallLogListAsGroup> convertRows(final Cursor cursor) {
            final List<QueryItemCallLogListAsGroup> _result = new ArrayList<QueryItemCallLogListAsGroup>(cursor.getCount());
            while (cursor.moveToNext()) {
              final CallLog log = readCallLog(cursor);
              final QueryItemCallLogListAsGroup _item = new QueryItemCallLogListAsGroup();
              _item.callId = log.callId;
              _item.number = log.number;
              _item.processedNumber = log.processedNumber;
              _item.name = cursor.getString(CursorColumnHelper.getColumnIndexOrThrow(cursor, "name"));
              _item.callLogType = log.callLogType;
              _item.callType = log.callType;
              _item.callRate = (float) log.callRate;
              _item.isVideoCall = log.isVideoCall;
              _item.date = log.date;
              _item.duration = log.duration;
              _item.recordFilePath = log.recorderFilePath;
              _item.groupId = log.groupId;
              _item.count = cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(cursor, "count"));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  private static void bindOrNull(final RoomSQLiteQuery _statement, final int _index, final String _value) {
    if (_value == null) {
      _statement.bindNull(_index);
    } else {
      _statement.bindString(_index, _value);
    }
  }

  // Pages of the log rows the bound statement selects; a change to table log invalidates them.
  private DataSource.Factory<Integer, CallLog> pagedLogs(final RoomSQLiteQuery _statement) {
    return new DataSource.Factory<Integer, CallLog>() {
      @Override
      public DataSource<Integer, CallLog> create() {
        return new LimitOffsetDataSource<CallLog>(__db, _statement, false, true, "log") {
          @Override
          protected List<CallLog> convertRows(final Cursor cursor) {
            final List<CallLog> _result = new ArrayList<CallLog>(cursor.getCount());
            while (cursor.moveToNext()) {
              _result.add(readCallLog(cursor));
            }
            return _result;
          }
        };
      }
    };
  }

  private static CallLog readCallLog(final Cursor _cursor) {
    final CallLog _item = new CallLog();
    _item._id = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "_id"));
    _item.callId = _cursor.getString(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "callId"));
    _item.number = _cursor.getString(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number"));
    _item.callLogType = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "type"));
    _item.callType = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "call_type"));
    _item.callRate = _cursor.getDouble(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "call_rate"));
    _item.isVideoCall = RoomBoolIntConverter.toBoolean(_cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_video_call")));
    _item.date = RoomDateTypeConverter.toDate(_cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "date")));
    _item.duration = _cursor.getLong(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "duration"));
    final int _processed = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
    _item.processedNumber = _cursor.isNull(_processed) ? null : _cursor.getString(_processed);
    final int _record = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "record_file_path");
    _item.recorderFilePath = _cursor.isNull(_record) ? null : _cursor.getString(_record);
    final int _group = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "groupid");
    _item.groupId = _cursor.isNull(_group) ? null : _cursor.getString(_group);
    _item.isDeleted = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_deleted"));
    _item.consecutiveId = _cursor.getInt(CursorColumnHelper.getColumnIndexOrThrow(_cursor, "consecutive_id"));
    return _item;
  }
}
