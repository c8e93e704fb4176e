/*
 * Rewrites one subscriber_lookup_table row from an entity, finding the row by _id. UPDATE OR ABORT
 * makes a constraint conflict abort the statement instead of replacing or ignoring rows.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class SubscriberLookUpDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SubscriberLookUp> {
  final SubscriberLookUpDao_Impl dao;

  public SubscriberLookUpDao_Impl$3(SubscriberLookUpDao_Impl this$0,
      RoomDatabase __db) {
    super(__db);
    this.dao = this$0;
    Intrinsics.checkNotNullParameter(__db, "database");
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE OR ABORT `subscriber_lookup_table` SET `_id` = ?,`number` = ?,`lookup_key` = ? WHERE `_id` = ?";
    return _query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SubscriberLookUp entity) {
    // The same _id fills both the SET column and the WHERE at position 4, so an update never moves
    // a row to another key. A null number or lookUpKey is stored as NULL.
    statement.bindLong(1, entity._id);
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
    statement.bindLong(4, entity._id);
  }
}
