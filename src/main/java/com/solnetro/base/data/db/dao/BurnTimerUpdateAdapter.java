/*
 * Supplies the UPDATE OR ABORT statement and binding that rewrite a burn timer row found by its
 * target.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.burn.BurnTimer;

import androidx.sqlite.db.SupportSQLiteStatement;

class BurnTimerUpdateAdapter extends EntityDeletionOrUpdateAdapter<BurnTimer> {
  final BurnTimerDao_Impl dao;

  public BurnTimerUpdateAdapter(BurnTimerDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "UPDATE OR ABORT `" + "burn_timers" + "` SET `" + "target" + "` = ?,`" + "burn_timer_selection_index" + "` = ?,`" + "burn_time_millis" + "` = ? WHERE `" + "target" + "` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, BurnTimer entity) {
    if (entity.target == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.target);
    }
    stmt.bindLong(2, (long) entity.burnTimerSelectionIndex);
    stmt.bindLong(3, entity.burnTimeMillis);
    // Placeholder 4 repeats the entity's target for the WHERE clause, so the update hits the row
    // that already holds that target and cannot move a timer to a new target. A null target
    // updates nothing.
    if (entity.target == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.target);
    }
  }
}
