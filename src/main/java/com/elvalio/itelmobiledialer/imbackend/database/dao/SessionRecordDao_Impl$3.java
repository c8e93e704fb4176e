/*
 * Update adapter that rewrites a session_record row located by its receiver_id and
 * receiver_device_id. bind sets five placeholders: the three SET values first, then the two WHERE
 * keys taken from the same entity.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

class SessionRecordDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SessionRecordEntity> {
  final SessionRecordDao_Impl this$0;

  /**
   * Creates a new update adapter.
   *
   * @param database The database instance
   */
  public SessionRecordDao_Impl$3(SessionRecordDao_Impl impl, RoomDatabase database) {
    super(database);
    this$0 = impl;
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation throw and undo this statement's changes.
    final String _query = "UPDATE OR ABORT `session_record` SET `receiver_id` = ?,`receiver_device_id` = ?,`record` = ? WHERE `receiver_id` = ? AND `receiver_device_id` = ?";
    return _query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SessionRecordEntity value) {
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
    // The WHERE keys reuse the fields already bound to positions 1 and 2, so the key columns are
    // written back unchanged and only record can actually differ; a row cannot be moved to a new
    // key through this adapter.
    if (value.receiverId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.receiverId);
    }
    if (value.receiverDeviceId == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, value.receiverDeviceId);
    }
  }
}
