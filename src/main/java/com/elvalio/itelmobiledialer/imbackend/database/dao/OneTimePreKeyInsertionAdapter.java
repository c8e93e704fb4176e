/*
 * Binds a OneTimePreKey into an INSERT on one_time_prekey for OneTimePrekeyDao_Impl's insert and
 * insertAll. Because the statement uses OR REPLACE, writing a pre_key_id that already exists
 * replaces that row instead of failing.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;



class OneTimePreKeyInsertionAdapter extends EntityInsertionAdapter {
   final OneTimePrekeyDao_Impl dao;

   public OneTimePreKeyInsertionAdapter(OneTimePrekeyDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   public String createQuery() {
      return "INSERT OR REPLACE INTO `one_time_prekey` (`pre_key_id`,`record`,`publicKey`) VALUES (?,?,?)";
   }

   // The adapter is used as a raw type; forward to the typed bind.
   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      bind(stmt, (OneTimePreKey) entity);
   }

   public void bind(SupportSQLiteStatement stmt, OneTimePreKey entity) {
      stmt.bindLong(1, entity.preKeyID);
      // A null record or publicKey is written as SQL NULL through bindNull instead of being passed
      // to bindString.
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

   }
}
