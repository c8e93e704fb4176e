/*
 * Binds a Newsfeed into the UPDATE OR ABORT statement that rewrites one newsfeed row, matched by
 * id; NewsfeedDao_Impl.updateStatus runs it through handle.
 */
package com.solnetro.base.data.db.newsfeed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

class NewsfeedUpdateAdapter extends EntityDeletionOrUpdateAdapter<Newsfeed> {
  final NewsfeedDao_Impl dao;

    public NewsfeedUpdateAdapter(NewsfeedDao_Impl tmp, RoomDatabase database) {
        super(database);
        this.dao=tmp;
    Intrinsics.checkNotNullParameter(database, "database");
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `newsfeed` SET `id` = ?,`category` = ?,`status` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Newsfeed newsfeed) {
    statement.bindLong(1, newsfeed.id);
    if (newsfeed.category == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, newsfeed.category);
    }
    statement.bindLong(3, newsfeed.status);
    // The fourth placeholder is the WHERE id and takes the same id as the first, so the row keeps
    // its key; an id with no matching row updates nothing.
    statement.bindLong(4, newsfeed.id);
  }
}
