/*
 * Maps a ReceivedMessage onto the thirteen columns of an INSERT OR REPLACE on received_message,
 * for ReceivedMessageDao_Impl's insert and insertAll. Placeholders are bound by position, so the
 * order of the bind calls must follow the column list in createQuery. Inserting a message_id that
 * already exists replaces that row.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;



class ReceivedMessageInsertionAdapter extends EntityInsertionAdapter {
   final ReceivedMessageDao_Impl dao;

   public ReceivedMessageInsertionAdapter(ReceivedMessageDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
      Intrinsics.checkNotNullParameter(database, "database");
   }

   public String createQuery() {
      return "INSERT OR REPLACE INTO `received_message` (`message_id`,`session_id`,`sender`,`group_id`,`receiver`,`decrypted_message`,`encrypted_message`,`seen_sending_status`,`is_group_message`,`is_decrypted_message`,`receive_time`,`sender_device_id`,`editCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   // The adapter is used as a raw type; forward to the typed bind.
   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      bind(stmt, (ReceivedMessage) entity);
   }

   public void bind(SupportSQLiteStatement stmt, ReceivedMessage entity) {
      // Positions 1 to 7 are strings; each null field is written as SQL NULL rather than passed to
      // bindString.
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

      // Bound as a long without a null check, as are SenderDeviceId and editCount at positions 12
      // and 13.
      stmt.bindLong(8, (long)entity.seenSendingStatus);
      // _tmp is reused for the three nullable Boolean fields. Each maps null to SQL NULL, true to
      // 1 and false to 0; for example, isGroupMessage = false binds 0 at position 9.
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

      // receive_time uses the same 1/0/NULL mapping at position 11.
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

      // These last two positions line up with sender_device_id and editCount at the end of the
      // column list.
      stmt.bindLong(12, (long)entity.SenderDeviceId);
      stmt.bindLong(13, (long)entity.editCount);
   }
}
