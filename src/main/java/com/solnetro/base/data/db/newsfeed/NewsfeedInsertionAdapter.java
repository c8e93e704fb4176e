/*
 * Binds one Newsfeed into the INSERT OR ABORT statement for the newsfeed table that
 * NewsfeedDao_Impl.insertAll runs; a row whose id already exists makes the statement throw.
 */
package com.solnetro.base.data.db.newsfeed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

class NewsfeedInsertionAdapter extends EntityInsertionAdapter<Newsfeed> {
  final NewsfeedDao_Impl dao;

    public NewsfeedInsertionAdapter(NewsfeedDao_Impl tmp, RoomDatabase database) {
        super(database);
        this.dao=tmp;
    Intrinsics.checkNotNullParameter(database, "database");
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `newsfeed` (`id`,`category`,`status`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Newsfeed newsfeed) {
    // Binding positions follow the column list order id, category, status; a null category is
    // stored as SQL NULL.
    statement.bindLong(1, newsfeed.id);
    if (newsfeed.category == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, newsfeed.category);
    }
    statement.bindLong(3, newsfeed.status);
  }
}
