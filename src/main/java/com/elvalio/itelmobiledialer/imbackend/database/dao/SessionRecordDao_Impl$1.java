/*
 * Insertion adapter for SessionRecordDao_Impl: createQuery supplies the INSERT OR REPLACE
 * statement, and bind fills its three placeholders from a SessionRecordEntity in the column order
 * receiver_id, receiver_device_id, record.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

class SessionRecordDao_Impl$1 extends EntityInsertionAdapter<SessionRecordEntity> {
  final SessionRecordDao_Impl this$0;

  /**
   * Creates a new insertion adapter.
   *
   * @param database The database instance.
   */
  public SessionRecordDao_Impl$1(SessionRecordDao_Impl impl, RoomDatabase database) {
    super(database);
    this$0 = impl;
  }

  @Override
  public String createQuery() {
    // OR REPLACE means a row that conflicts on a uniqueness constraint is removed and replaced
    // instead of making the insert throw.
    final String _query = "INSERT OR REPLACE INTO `session_record` (`receiver_id`,`receiver_device_id`,`record`) VALUES (?,?,?)";
    return _query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SessionRecordEntity value) {
    // Each null field binds SQL NULL; placeholder positions are 1-based and must follow the column
    // list in the query above.
    if (value.receiverId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.receiverId);
    }
    if (value.receiverDeviceId == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, value.receiverDeviceId);
    }
    if (value.record == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.record);
    }
  }
}
