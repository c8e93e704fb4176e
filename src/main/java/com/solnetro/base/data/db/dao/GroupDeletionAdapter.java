/*
 * Deletes a group row by groupid for GroupDao_Impl.delete: createQuery supplies the DELETE, and
 * bind puts the Group's groupid into its only placeholder. Every other field is ignored, and a
 * null groupid binds NULL, which matches no row.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Group;

import androidx.sqlite.db.SupportSQLiteStatement;

class GroupDeletionAdapter extends EntityDeletionOrUpdateAdapter<Group> {
  final /* synthetic */ GroupDao_Impl this$0;

  public GroupDeletionAdapter(GroupDao_Impl __GroupDaoImpl, RoomDatabase __db) {
    super(__db);
    this.this$0 = __GroupDaoImpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM `group_table` WHERE `groupid` = ?";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Group value) {
    if (value.groupId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.groupId);
    }
  }
}
