/*
 * Supplies Room with the DELETE statement for one row of one_time_prekey and the binding for it.
 * OneTimePrekeyDao_Impl runs it through handle(), which binds each entity and executes the
 * statement.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;



class OneTimePreKeyDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   final OneTimePrekeyDao_Impl dao;

   public OneTimePreKeyDeletionAdapter(OneTimePrekeyDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   public String createQuery() {
      return "DELETE FROM `one_time_prekey` WHERE `pre_key_id` = ?";
   }

   // The adapter is used as a raw type; forward to the typed bind.
   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      bind(stmt, (OneTimePreKey) entity);
   }

   public void bind(SupportSQLiteStatement stmt, OneTimePreKey entity) {
      // Only the key is bound, so an entity that carries just the right preKeyID is enough to
      // remove the row; record and publicKey are ignored.
      stmt.bindLong(1, entity.preKeyID);
   }
}
