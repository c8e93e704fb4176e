/*
 * Supplies the INSERT OR REPLACE statement and binding that Room's insertion adapter uses to write
 * a burn timer's three columns.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.burn.BurnTimer;

import androidx.sqlite.db.SupportSQLiteStatement;

class BurnTimerInsertionAdapter extends EntityInsertionAdapter<BurnTimer> {
  final BurnTimerDao_Impl dao;

  public BurnTimerInsertionAdapter(BurnTimerDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "INSERT OR REPLACE INTO `" + "burn_timers" + "` (`" + "target" + "`,`" + "burn_timer_selection_index" + "`,`" + "burn_time_millis" + "`) VALUES (?,?,?)";
  }

  /**
   * Placeholders 1 to 3 follow the column order in createQuery: target, then the selection index
   * widened to long, then the millis value as is.
   */
  public void bind(SupportSQLiteStatement stmt, BurnTimer entity) {
    if (entity.target == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.target);
    }
    stmt.bindLong(2, (long) entity.burnTimerSelectionIndex);
    stmt.bindLong(3, entity.burnTimeMillis);
  }
}
