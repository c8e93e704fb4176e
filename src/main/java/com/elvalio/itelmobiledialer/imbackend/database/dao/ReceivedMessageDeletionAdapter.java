/*
 * Supplies the DELETE statement and binding that ReceivedMessageDao_Impl.delete runs through
 * handle(). It removes the received_message row whose message_id equals the entity's msgId.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;



class ReceivedMessageDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   final ReceivedMessageDao_Impl dao;

   public ReceivedMessageDeletionAdapter(ReceivedMessageDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   public String createQuery() {
      return "DELETE FROM `received_message` WHERE `message_id` = ?";
   }

   // The adapter is used as a raw type; forward to the typed bind.
   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      bind(stmt, (ReceivedMessage) entity);
   }

   public void bind(SupportSQLiteStatement stmt, ReceivedMessage entity) {
      // A null msgId binds NULL, and message_id = NULL matches nothing, so deleting such an entity
      // removes no rows.
      if (entity.msgId == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, entity.msgId);
      }

   }
}
