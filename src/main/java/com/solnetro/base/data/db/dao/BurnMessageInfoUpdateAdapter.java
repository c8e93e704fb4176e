/*
 * Supplies the UPDATE OR ABORT statement and its binding for rewriting one burn message row, found
 * by its number.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

class BurnMessageInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<BurnMessageInfo> {
  final BurnMessageInfoDao_Impl dao;

  public BurnMessageInfoUpdateAdapter(BurnMessageInfoDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    // Has eight placeholders: the seven SET values in column order, then the number again for the
    // WHERE clause.
    return "UPDATE OR ABORT `" + "burn_message_info" + "` SET `" + "callerId" + "` = ?,`" + "number" + "` = ?,`" + "entry_type" + "` = ?,`" + "burn_entry_time" + "` = ?,`" + "burn_time" + "` = ?,`" + "burn_timer_index" + "` = ?,`" + "messagetype" + "` = ? WHERE `" + "number" + "` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, BurnMessageInfo entity) {
    if (entity.callerId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.callerId);
    }

    if (entity.number == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.number);
    }

    stmt.bindLong(3, (long) entity.entryType);
    stmt.bindLong(4, entity.burnEntryTime);
    stmt.bindLong(5, (long) entity.burnTime);
    stmt.bindLong(6, (long) entity.burnTimeIndex);
    stmt.bindLong(7, (long) entity.messageType);
    // Placeholder 8 repeats the entity's number, so the update hits the row that already holds
    // that number. Changing number on the entity targets a different row, or none, rather than
    // renaming this one. A null number matches nothing.
    if (entity.number == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, entity.number);
    }
  }
}
