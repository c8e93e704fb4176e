/*
 * Binds a OneTimePreKey into an UPDATE of the one_time_prekey row with the same pre_key_id, for
 * OneTimePrekeyDao_Impl.update. OR ABORT means a constraint violation cancels the statement with
 * an error rather than skipping or replacing rows.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;



class OneTimePreKeyUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   final OneTimePrekeyDao_Impl dao;

   public OneTimePreKeyUpdateAdapter(OneTimePrekeyDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   public String createQuery() {
      return "UPDATE OR ABORT `one_time_prekey` SET `pre_key_id` = ?,`record` = ?,`publicKey` = ? WHERE `pre_key_id` = ?";
   }

   // The adapter is used as a raw type; forward to the typed bind.
   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      bind(stmt, (OneTimePreKey) entity);
   }

   public void bind(SupportSQLiteStatement stmt, OneTimePreKey entity) {
      stmt.bindLong(1, entity.preKeyID);
      if (entity.record == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, entity.record);
      }

      if (entity.publicKey == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, entity.publicKey);
      }

      // The fourth placeholder is the WHERE key. It reuses preKeyID, so the key column is written
      // back with its own value. A key that matches no row changes nothing, and the update count
      // is then 0.
      stmt.bindLong(4, entity.preKeyID);
   }
}
