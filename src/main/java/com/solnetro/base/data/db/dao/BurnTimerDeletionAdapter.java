/*
 * Supplies the DELETE statement and binding that Room's deletion adapter uses to remove a burn
 * timer by its target alone.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.burn.BurnTimer;

import androidx.sqlite.db.SupportSQLiteStatement;

class BurnTimerDeletionAdapter extends EntityDeletionOrUpdateAdapter<BurnTimer> {
  final BurnTimerDao_Impl dao;

  public BurnTimerDeletionAdapter(BurnTimerDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "DELETE FROM `" + "burn_timers" + "` WHERE `" + "target" + "` = ?";
  }

  /**
   * Binds target to the one placeholder. A null target binds NULL, which matches no row.
   */
  public void bind(SupportSQLiteStatement stmt, BurnTimer entity) {
    if (entity.target == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.target);
    }
  }
}
