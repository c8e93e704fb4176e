/*
 * Deletes one subscriber_lookup_table row per entity, matching on _id alone, so the entity's
 * number and lookUpKey play no part in choosing the row.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class SubscriberLookUpDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SubscriberLookUp> {
  final SubscriberLookUpDao_Impl dao;

  public SubscriberLookUpDao_Impl$2(SubscriberLookUpDao_Impl this$0,
      RoomDatabase __db) {
    super(__db);
    this.dao = this$0;
    Intrinsics.checkNotNullParameter(__db, "database");
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM `subscriber_lookup_table` WHERE `_id` = ?";
    return _query;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SubscriberLookUp entity) {
    // Only the key is bound, and an entity whose _id has no row deletes nothing.
    statement.bindLong(1, entity._id);
  }
}
