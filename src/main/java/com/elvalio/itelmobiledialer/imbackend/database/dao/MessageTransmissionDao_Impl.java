/*
 * Stores and queries message_transmission rows, each pairing a message id with a session id and
 * carrying message data, a pending flag, an original destination, a last-sent time, an edit count
 * and a sender-key flag. Writes go either through entity adapters, which map every field to
 * positional parameters, or through shared prepared statements that take zero, one or two bound
 * keys. Every write runs in its own transaction, which is committed only if the statement returns
 * normally. Reads map cursor columns by name onto new MessageTransmission objects. The pending
 * flag ties the methods together: updatePendingMessage sets it to 0, clearNotPendingMessages
 * deletes rows where it is 0, and the two pending queries return only rows where it is 1.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.MessageTransmission;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;




/**
 * Holds no mutable state of its own: every field is final and set once in the constructor. Each
 * method borrows a statement or query object, uses it and gives it back before returning.
 */
public final class MessageTransmissionDao_Impl
   implements MessageTransmissionDao {
   /**
    * Database that every adapter and statement is bound to; it also supplies the transaction calls
    * that wrap each write.
    */
   private final RoomDatabase __db;
   /**
    * Writes all eight columns with INSERT OR REPLACE, so an insert that conflicts with an existing
    * row on a uniqueness constraint replaces that row instead of failing.
    */
   private final EntityInsertionAdapter<MessageTransmission> __insertionAdapterOfMessageTransmission;
   /**
    * Deletes by the message_id and session_id pair only; the other fields of the passed entity are
    * ignored.
    */
   private final EntityDeletionOrUpdateAdapter<MessageTransmission> __deletionAdapterOfMessageTransmission;
   /**
    * Rewrites all eight columns of the row matched by the entity's own message_id and session_id.
    */
   private final EntityDeletionOrUpdateAdapter<MessageTransmission> __updateAdapterOfMessageTransmission;
   /**
    * Clears the pending flag by message id alone, across every session; the _1 statement below
    * narrows this to one session.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdatePendingMessage;
   private final SharedSQLiteStatement __preparedStmtOfUpdatePendingMessage_1;
   /**
    * Deletes only rows whose flag is exactly 0, so rows with a NULL flag survive.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearNotPendingMessages;
   private final SharedSQLiteStatement __preparedStmtOfClearAllTransMissions;
   /**
    * Selects its rows through a subquery on message_entity by receiver, so message_entity must
    * exist when this runs.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessagesForUser;
   /**
    * Also goes through message_entity, matching that table's session_id rather than this table's
    * own column.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearAllTransMissionsBySessionId;

   /**
    * Only stores the SQL text of each statement here; a statement is compiled when it is first
    * acquired, so a schema problem surfaces at the first call, not at construction.
    */
   public MessageTransmissionDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfMessageTransmission = new EntityInsertionAdapter<MessageTransmission>(database) {
         public String createQuery() {
            return "INSERT OR REPLACE INTO `message_transmission` (`message_id`,`session_id`,`message_data`,`isPending`,`original_destination`,`last_sent_time`,`editCount`,`isSenderKey`) VALUES (?,?,?,?,?,?,?,?)";
         }

         // Fills placeholders 1 to 8 in the column order of the INSERT text above; changing the
         // column list or this order alone would put values into the wrong columns. A null String
         // field becomes SQL NULL.
         public void bind(SupportSQLiteStatement statement, MessageTransmission transmission) {
            String value = transmission.messageId;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = transmission.sessionId;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            value = transmission.messageData;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            // isPending is a nullable Boolean stored in three states: null becomes NULL, true
            // becomes 1 and false becomes 0. Only 1 is picked up by the pending queries, and only
            // 0 by clearNotPendingMessages.
            Boolean isPending = transmission.isPending;
            Integer pendingValue;
            if (isPending == null) {
               pendingValue = null;
            } else {
               int pendingFlag;
               if (isPending) {
                  pendingFlag = 1;
               } else {
                  pendingFlag = 0;
               }

               pendingValue = pendingFlag;
            }

            if (pendingValue == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)pendingValue);
            }

            String originalDestination = transmission.originalDestination;
            if (originalDestination == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, originalDestination);
            }

            // lastSentTime and editCount are primitives, so they are always bound as numbers and
            // never as NULL.
            long lastSentTime = transmission.lastSentTime;
            // isSenderKey is a primitive boolean stored as 0 or 1; the two pending queries split
            // rows on exactly these two values.
            byte senderKeyFlag = 0;
            statement.bindLong(6, lastSentTime);
            statement.bindLong(7, (long)transmission.editCount);
            if (transmission.isSenderKey) {
               senderKeyFlag = 1;
            }

            statement.bindLong(8, senderKeyFlag);
         }
      };
      this.__deletionAdapterOfMessageTransmission = new EntityDeletionOrUpdateAdapter<MessageTransmission>(database) {
         public String createQuery() {
            return "DELETE FROM `message_transmission` WHERE `message_id` = ? AND `session_id` = ?";
         }

         // A null key field binds NULL, and message_id = NULL is never true in SQL, so such an
         // entity deletes nothing and handle reports 0.
         public void bind(SupportSQLiteStatement statement, MessageTransmission transmission) {
            String value = transmission.messageId;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = transmission.sessionId;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

         }
      };
      this.__updateAdapterOfMessageTransmission = new EntityDeletionOrUpdateAdapter<MessageTransmission>(database) {
         public String createQuery() {
            return "UPDATE OR ABORT `message_transmission` SET `message_id` = ?,`session_id` = ?,`message_data` = ?,`isPending` = ?,`original_destination` = ?,`last_sent_time` = ?,`editCount` = ?,`isSenderKey` = ? WHERE `message_id` = ? AND `session_id` = ?";
         }

         // Parameters 1 to 8 are the new column values and 9 and 10 are the WHERE keys. Both sets
         // come from the same messageId and sessionId, so an update cannot move a row to a new key
         // pair: an entity with m1/s1 rewrites only the m1/s1 row and leaves its keys as m1/s1.
         public void bind(SupportSQLiteStatement statement, MessageTransmission transmission) {
            String value = transmission.messageId;
            if (value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            value = transmission.sessionId;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            value = transmission.messageData;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            // Same three-state mapping as in the insert adapter: null, true and false bind NULL, 1
            // and 0.
            Boolean isPending = transmission.isPending;
            Integer pendingValue;
            if (isPending == null) {
               pendingValue = null;
            } else {
               int pendingFlag;
               if (isPending) {
                  pendingFlag = 1;
               } else {
                  pendingFlag = 0;
               }

               pendingValue = pendingFlag;
            }

            if (pendingValue == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)pendingValue);
            }

            value = transmission.originalDestination;
            if (value == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value);
            }

            long lastSentTime = transmission.lastSentTime;
            byte senderKeyFlag = 0;
            statement.bindLong(6, lastSentTime);
            statement.bindLong(7, (long)transmission.editCount);
            if (transmission.isSenderKey) {
               senderKeyFlag = 1;
            }

            statement.bindLong(8, (long)senderKeyFlag);
            // The WHERE keys are bound after the eight SET values because their placeholders come
            // last in the UPDATE text.
            value = transmission.messageId;
            if (value == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value);
            }

            value = transmission.sessionId;
            if (value == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value);
            }

         }
      };
      // Sets isPending to 0 on every row with this message id, whatever its session.
      this.__preparedStmtOfUpdatePendingMessage = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "UPDATE message_transmission SET isPending = 0 WHERE message_id = ?";
         }
      };
      this.__preparedStmtOfUpdatePendingMessage_1 = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "UPDATE message_transmission SET isPending = 0 WHERE message_id = ? AND session_id = ?";
         }
      };
      this.__preparedStmtOfClearNotPendingMessages = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM message_transmission WHERE isPending = 0";
         }
      };
      this.__preparedStmtOfClearAllTransMissions = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM message_transmission";
         }
      };
      // Removes each transmission whose message id belongs to a message_entity row with the given
      // receiver; the message_entity rows themselves are left alone.
      this.__preparedStmtOfDeleteAllMessagesForUser = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM message_transmission WHERE message_id IN (SELECT message_id FROM message_entity WHERE receiver = ?)";
         }
      };
      // Every transmission row of a matching message id is removed, whatever session_id that row
      // itself was recorded under.
      this.__preparedStmtOfClearAllTransMissionsBySessionId = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM message_transmission WHERE message_id IN (SELECT message_id FROM message_entity WHERE session_id = ?)";
         }
      };
   }

   /**
    * No type converters are needed, because every column maps to a String, a number or a boolean
    * that the adapters convert inline.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void clearAllTransMissions() {
      // Rejects a call made inside a suspending transaction before any statement is acquired,
      // which matters because this method blocks.
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfClearAllTransMissions.acquire();
      // The write pattern used here and below is to commit only after the statement returns,
      // always end the transaction, and always release the shared statement so that the next
      // caller can reuse it.
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // Ending without setTransactionSuccessful rolls back, so a failing delete leaves the
         // table unchanged.
         this.__db.endTransaction();
         this.__preparedStmtOfClearAllTransMissions.release(statement);
      }

   }

   @Override
   public void clearAllTransMissionsBySessionId(long sessionId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfClearAllTransMissionsBySessionId.acquire();
      // The session id is bound as an integer and compared with message_entity.session_id inside
      // the subquery.
      statement.bindLong(1, sessionId);
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClearAllTransMissionsBySessionId.release(statement);
      }

   }

   @Override
   public void clearNotPendingMessages() {
      // Deletes only rows with isPending exactly 0; pending rows (1) and rows whose flag is NULL
      // stay. A row reaches 0 through updatePendingMessage or through an insert or update with
      // isPending false.
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfClearNotPendingMessages.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClearNotPendingMessages.release(statement);
      }

   }

   @Override
   public void deleteAllMessagesForUser(String receiver) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllMessagesForUser.acquire();
      // A null receiver binds NULL, which makes receiver = ? false for every row, so nothing is
      // deleted.
      if (receiver == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, receiver);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAllMessagesForUser.release(statement);
      }

   }

   @Override
   public MessageTransmission getDataByMsgIdAndSessionId(String messageId, String sessionId) {
      // Takes the query object from a pool, sized for two arguments; it must be released in the
      // finally block below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message_transmission WHERE message_id=? and session_id=?", 2);
      if (messageId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, messageId);
      }

      if (sessionId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, sessionId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      MessageTransmission result = null;

      try {
         // Columns are looked up by name rather than by position, so SELECT * works whatever the
         // column order; a missing column throws before any row is read.
         int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
         int messageDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_data");
         int isPendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPending");
         int originalDestinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_destination");
         int lastSentTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sent_time");
         int editCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editCount");
         int isSenderKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSenderKey");
         // Reads only the first row. If no row matches, result stays null and null is returned; a
         // null messageId or sessionId binds NULL, which never matches, so it also yields null.
         if (cursor.moveToFirst()) {
            MessageTransmission transmission = new MessageTransmission();
            if (cursor.isNull(messageIdIndex)) {
               transmission.messageId = null;
            } else {
               transmission.messageId = cursor.getString(messageIdIndex);
            }

            if (cursor.isNull(sessionIdIndex)) {
               transmission.sessionId = null;
            } else {
               transmission.sessionId = cursor.getString(sessionIdIndex);
            }

            if (cursor.isNull(messageDataIndex)) {
               transmission.messageData = null;
            } else {
               transmission.messageData = cursor.getString(messageDataIndex);
            }

            // Reverses the three-state mapping: NULL gives a null isPending, 0 gives false, and
            // any other number gives true.
            Integer pendingValue;
            if (cursor.isNull(isPendingIndex)) {
               pendingValue = null;
            } else {
               pendingValue = cursor.getInt(isPendingIndex);
            }

            boolean pending = false;
            if (pendingValue == null) {
               transmission.isPending = null;
            } else {
               Boolean pendingFlag;
               if (pendingValue != 0) {
                  pending = true;
               }

               pendingFlag = pending;
               transmission.isPending = pendingFlag;
            }

            if (cursor.isNull(originalDestinationIndex)) {
               transmission.originalDestination = null;
            } else {
               transmission.originalDestination = cursor.getString(originalDestinationIndex);
            }

            transmission.lastSentTime = cursor.getLong(lastSentTimeIndex);
            transmission.editCount = cursor.getInt(editCountIndex);
            boolean senderKey = false;
            // Any non-zero stored value reads as true, mirroring the 0/1 written by the adapters.
            if (cursor.getInt(isSenderKeyIndex) != 0) {
               senderKey = true;
            }

            transmission.isSenderKey = senderKey;
            result = transmission;
         }

         return result;
      } finally {
         // The cursor is closed and the pooled query released even when a column lookup throws.
         cursor.close();
         query.release();
      }
   }

   @Override
   public List<MessageTransmission> getPendingMessages(long time) {
      // Returns pending non-sender-key rows whose last send is strictly older than time. With time
      // 5000, a row sent at 4999 is returned and one sent at 5000 is not; a row whose isPending is
      // NULL or 0 is never returned.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message_transmission WHERE isPending = 1 and last_sent_time < ? and isSenderKey = 0", 1);
      query.bindLong(1, time);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
         int messageDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_data");
         int isPendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPending");
         int originalDestinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_destination");
         int lastSentTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sent_time");
         int editCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editCount");
         int isSenderKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSenderKey");
         // The list is presized with the row count; an empty result gives an empty list, never
         // null.
         ArrayList<MessageTransmission> list = new ArrayList<>(cursor.getCount());

         // Each row becomes a new object, using the same field mapping as
         // getDataByMsgIdAndSessionId.
         while(cursor.moveToNext()) {
            MessageTransmission transmission = new MessageTransmission();
            if (cursor.isNull(messageIdIndex)) {
               transmission.messageId = null;
            } else {
               transmission.messageId = cursor.getString(messageIdIndex);
            }

            if (cursor.isNull(sessionIdIndex)) {
               transmission.sessionId = null;
            } else {
               transmission.sessionId = cursor.getString(sessionIdIndex);
            }

            if (cursor.isNull(messageDataIndex)) {
               transmission.messageData = null;
            } else {
               transmission.messageData = cursor.getString(messageDataIndex);
            }

            Integer pendingValue;
            if (cursor.isNull(isPendingIndex)) {
               pendingValue = null;
            } else {
               pendingValue = cursor.getInt(isPendingIndex);
            }

            boolean pending = false;
            if (pendingValue == null) {
               transmission.isPending = null;
            } else {
               Boolean pendingFlag;
               if (pendingValue != 0) {
                  pending = true;
               }

               pendingFlag = pending;
               transmission.isPending = pendingFlag;
            }

            if (cursor.isNull(originalDestinationIndex)) {
               transmission.originalDestination = null;
            } else {
               transmission.originalDestination = cursor.getString(originalDestinationIndex);
            }

            transmission.lastSentTime = cursor.getLong(lastSentTimeIndex);
            transmission.editCount = cursor.getInt(editCountIndex);
            boolean senderKey = false;
            if (cursor.getInt(isSenderKeyIndex) != 0) {
               senderKey = true;
            }

            transmission.isSenderKey = senderKey;
            list.add(transmission);
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public List<MessageTransmission> getPendingSenderKeyMessages(long time) {
      // Same filter as getPendingMessages, but only for rows with isSenderKey = 1; between them,
      // the two queries cover every pending row whose sender-key flag is 0 or 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message_transmission WHERE isPending = 1 and last_sent_time < ? and isSenderKey = 1", 1);
      query.bindLong(1, time);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_id");
         int messageDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_data");
         int isPendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPending");
         int originalDestinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_destination");
         int lastSentTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sent_time");
         int editCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editCount");
         int isSenderKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSenderKey");
         ArrayList<MessageTransmission> list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            MessageTransmission transmission = new MessageTransmission();
            if (cursor.isNull(messageIdIndex)) {
               transmission.messageId = null;
            } else {
               transmission.messageId = cursor.getString(messageIdIndex);
            }

            if (cursor.isNull(sessionIdIndex)) {
               transmission.sessionId = null;
            } else {
               transmission.sessionId = cursor.getString(sessionIdIndex);
            }

            if (cursor.isNull(messageDataIndex)) {
               transmission.messageData = null;
            } else {
               transmission.messageData = cursor.getString(messageDataIndex);
            }

            Integer pendingValue;
            if (cursor.isNull(isPendingIndex)) {
               pendingValue = null;
            } else {
               pendingValue = cursor.getInt(isPendingIndex);
            }

            boolean pending = false;
            if (pendingValue == null) {
               transmission.isPending = null;
            } else {
               Boolean pendingFlag;
               if (pendingValue != 0) {
                  pending = true;
               }

               pendingFlag = pending;
               transmission.isPending = pendingFlag;
            }

            if (cursor.isNull(originalDestinationIndex)) {
               transmission.originalDestination = null;
            } else {
               transmission.originalDestination = cursor.getString(originalDestinationIndex);
            }

            transmission.lastSentTime = cursor.getLong(lastSentTimeIndex);
            transmission.editCount = cursor.getInt(editCountIndex);
            boolean senderKey = false;
            if (cursor.getInt(isSenderKeyIndex) != 0) {
               senderKey = true;
            }

            transmission.isSenderKey = senderKey;
            list.add(transmission);
         }

         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public List<Long> insertAll(List<MessageTransmission> transmissions) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         List<Long> ids = this.__insertionAdapterOfMessageTransmission.insertAndReturnIdsList(transmissions);
         this.__db.setTransactionSuccessful();
         return ids;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void updatePendingMessage(String messageId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfUpdatePendingMessage.acquire();
      if (messageId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, messageId);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdatePendingMessage.release(statement);
      }

   }

   @Override
   public int delete(MessageTransmission transmission) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__deletionAdapterOfMessageTransmission.handle(transmission) + 0;
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   @Override
   public long insert(MessageTransmission transmission) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long id;
      try {
         id = this.__insertionAdapterOfMessageTransmission.insertAndReturnId(transmission);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return id;
   }

   @Override
   public int update(MessageTransmission transmission) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__updateAdapterOfMessageTransmission.handle(transmission) + 0;
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   @Override
   public void updatePendingMessage(String messageId, String sessionId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfUpdatePendingMessage_1.acquire();
      if (messageId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, messageId);
      }

      if (sessionId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, sessionId);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdatePendingMessage_1.release(statement);
      }

   }
}
