/*
 * Supplies the INSERT OR REPLACE statement and the per-entity binding that Room's insertion
 * adapter uses to write a burn message row with all seven columns.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

class BurnMessageInfoInsertionAdapter extends EntityInsertionAdapter<BurnMessageInfo> {
  final BurnMessageInfoDao_Impl dao;

  public BurnMessageInfoInsertionAdapter(BurnMessageInfoDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "INSERT OR REPLACE INTO `" + "burn_message_info" + "` (`" + "callerId" + "`,`" + "number" + "`,`" + "entry_type" + "`,`" + "burn_entry_time" + "`,`" + "burn_time" + "`,`" + "burn_timer_index" + "`,`" + "messagetype" + "`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * Placeholders 1 to 7 follow the column list in createQuery, so reordering one side without the
   * other writes values into the wrong columns. Text fields bind NULL when null, and int fields
   * widen to long.
   */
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
  }
}
