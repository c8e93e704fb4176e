/*
 * Deletion adapter that removes the session_record row whose receiver_id and receiver_device_id
 * match a given entity; bind fills only the two key placeholders, so the record field is never
 * read.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionRecordEntity;

class SessionRecordDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SessionRecordEntity> {
  final SessionRecordDao_Impl this$0;

  /**
   * Creates a new deletion adapter.
   *
   * @param database The database instance
   */
  public SessionRecordDao_Impl$2(SessionRecordDao_Impl impl, RoomDatabase database) {
    super(database);
    this$0 = impl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM `session_record` WHERE `receiver_id` = ? AND `receiver_device_id` = ?";
    return _query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SessionRecordEntity value) {
    // A null receiverId binds NULL, and because = NULL is never true in SQL, such an entity
    // deletes nothing.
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
  }
}
