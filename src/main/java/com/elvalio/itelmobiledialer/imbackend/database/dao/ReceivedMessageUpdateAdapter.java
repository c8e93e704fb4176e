/*
 * Binds a ReceivedMessage into an UPDATE OR ABORT that rewrites all thirteen columns of the
 * received_message row whose message_id equals msgId, for ReceivedMessageDao_Impl.update.
 * Positions 1 to 13 are bound in the same order as in the insertion adapter, and position 14
 * supplies the WHERE key. The two bind bodies must therefore stay in step with their column lists.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;



class ReceivedMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   final ReceivedMessageDao_Impl dao;

   public ReceivedMessageUpdateAdapter(ReceivedMessageDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   public String createQuery() {
      return "UPDATE OR ABORT `received_message` SET `message_id` = ?,`session_id` = ?,`sender` = ?,`group_id` = ?,`receiver` = ?,`decrypted_message` = ?,`encrypted_message` = ?,`seen_sending_status` = ?,`is_group_message` = ?,`is_decrypted_message` = ?,`receive_time` = ?,`sender_device_id` = ?,`editCount` = ? WHERE `message_id` = ?";
   }

   // The adapter is used as a raw type; forward to the typed bind.
   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      bind(stmt, (ReceivedMessage) entity);
   }

   public void bind(SupportSQLiteStatement stmt, ReceivedMessage entity) {
      // A null msgId binds NULL both as the new value and in the WHERE clause, where it matches no
      // row, so the update changes nothing.
      if (entity.msgId == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, entity.msgId);
      }

      if (entity.sessionId == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, entity.sessionId);
      }

      if (entity.sender == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, entity.sender);
      }

      if (entity.groupId == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, entity.groupId);
      }

      if (entity.receiver == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, entity.receiver);
      }

      if (entity.decryptedMessage == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, entity.decryptedMessage);
      }

      if (entity.encryptedMessage == null) {
         stmt.bindNull(7);
      } else {
         stmt.bindString(7, entity.encryptedMessage);
      }

      // Bound without a null check, like positions 12 and 13.
      stmt.bindLong(8, (long)entity.seenSendingStatus);
      // Nullable Booleans become 1, 0 or NULL through _tmp; for example, isDecryptedMessage = true
      // binds 1 at position 10.
      Integer _tmp;
      if (entity.isGroupMessage == null) {
         _tmp = null;
      } else {
         _tmp = entity.isGroupMessage ? 1 : 0;
      }

      if (_tmp == null) {
         stmt.bindNull(9);
      } else {
         stmt.bindLong(9, (long)_tmp);
      }

      if (entity.isDecryptedMessage == null) {
         _tmp = null;
      } else {
         _tmp = entity.isDecryptedMessage ? 1 : 0;
      }

      if (_tmp == null) {
         stmt.bindNull(10);
      } else {
         stmt.bindLong(10, (long)_tmp);
      }

      if (entity.receiveTime == null) {
         _tmp = null;
      } else {
         _tmp = entity.receiveTime ? 1 : 0;
      }

      if (_tmp == null) {
         stmt.bindNull(11);
      } else {
         stmt.bindLong(11, (long)_tmp);
      }

      stmt.bindLong(12, (long)entity.SenderDeviceId);
      stmt.bindLong(13, (long)entity.editCount);
      // The WHERE key is the same msgId written at position 1, so the row is found by its id and
      // keeps it.
      if (entity.msgId == null) {
         stmt.bindNull(14);
      } else {
         stmt.bindString(14, entity.msgId);
      }

   }
}
