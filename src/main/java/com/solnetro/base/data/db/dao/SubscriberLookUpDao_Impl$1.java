/*
 * Binds one SubscriberLookUp into an INSERT OR REPLACE on subscriber_lookup_table, so a row that
 * clashes with an existing one replaces it rather than being rejected. The _id passes through
 * nullif(?, 0): an entity with _id 0 sends NULL, while _id 7 sends 7.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class SubscriberLookUpDao_Impl$1 extends EntityInsertionAdapter<SubscriberLookUp> {
  final SubscriberLookUpDao_Impl dao;

  public SubscriberLookUpDao_Impl$1(SubscriberLookUpDao_Impl this$0,
      RoomDatabase __db) {
    super(__db);
    this.dao = this$0;
    Intrinsics.checkNotNullParameter(__db, "database");
  }

  @Override
  public String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `subscriber_lookup_table` (`_id`,`number`,`lookup_key`) VALUES (nullif(?, 0),?,?)";
    return _query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SubscriberLookUp entity) {
    statement.bindLong(1, entity._id);
    // A null string goes through bindNull instead of bindString, and the lookup key below is
    // handled the same way.
    if (entity.number == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.number);
    }
    if (entity.lookUpKey == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.lookUpKey);
    }
  }
}
