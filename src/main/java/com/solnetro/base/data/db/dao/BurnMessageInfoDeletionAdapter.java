/*
 * Builds and binds the DELETE that Room's deletion adapter runs for a burn message entity,
 * matching on its number only.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.burn.BurnMessageInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

class BurnMessageInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter<BurnMessageInfo> {
  final BurnMessageInfoDao_Impl dao;

  public BurnMessageInfoDeletionAdapter(BurnMessageInfoDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  public String createQuery() {
    return "DELETE FROM `" + "burn_message_info" + "` WHERE `" + "number" + "` = ?";
  }

  /**
   * Binds the number to the single placeholder. A null number binds NULL, which number = ? never
   * matches, so nothing is deleted.
   */
  public void bind(SupportSQLiteStatement stmt, BurnMessageInfo entity) {
    if (entity.number == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.number);
    }
  }
}
