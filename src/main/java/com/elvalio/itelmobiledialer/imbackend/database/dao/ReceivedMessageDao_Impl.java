/*
 * Implements ReceivedMessageDao on a RoomDatabase, treating message_id as the key of
 * received_message. The constructor builds insertion, deletion and update adapters that share the
 * same database. Each write method wraps its adapter call in a transaction that is marked
 * successful only once the call returns and is ended in finally, so a failure rolls back. The
 * single read binds its argument to a pooled RoomSQLiteQuery, reads the first cursor row, and
 * closes and releases both in finally.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;

import java.util.Collections;
import java.util.List;
import androidx.room.util.DBUtil;



public final class ReceivedMessageDao_Impl implements ReceivedMessageDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfReceivedMessage;
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReceivedMessage;
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfReceivedMessage;

   public ReceivedMessageDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfReceivedMessage = new ReceivedMessageInsertionAdapter(this, __db);
      this.__deletionAdapterOfReceivedMessage = new ReceivedMessageDeletionAdapter(this, __db);
      this.__updateAdapterOfReceivedMessage = new ReceivedMessageUpdateAdapter(this, __db);
   }

   /**
    * Returns the session_id of the matching message, or null when no row matches or session_id is
    * NULL. A null messageID binds NULL, and message_id=NULL is never true in SQL, so that call
    * returns null.
    */
   public String getSessionIdOfReceivedMessage(String messageID) {
      String _sql = "SELECT session_id from received_message where message_id=?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (messageID == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, messageID);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      String value;
      try {
         String _result;
         if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
         } else {
            _result = null;
         }

         value = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return value;
   }

   /**
    * All messages are inserted in one transaction, and the row ids come back in input order. A
    * message_id that is already stored is replaced, not rejected.
    */
   public List<Long> insertAll(List<ReceivedMessage> t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfReceivedMessage.insertAndReturnIdsList(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   /**
    * Matches on msgId only and returns the number of rows removed, 0 if no such message is stored.
    */
   public int delete(ReceivedMessage t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__deletionAdapterOfReceivedMessage.handle(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   /**
    * Returns the rowid of the new or replacing row.
    */
   public long insert(ReceivedMessage t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long rowId;
      try {
         rowId = this.__insertionAdapterOfReceivedMessage.insertAndReturnId(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return rowId;
   }

   /**
    * Rewrites every column of the row whose message_id equals msgId and returns the number of rows
    * changed, 0 if no row has that id.
    */
   public int update(ReceivedMessage t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__updateAdapterOfReceivedMessage.handle(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   /**
    * No type converters are needed because the adapters store the Boolean fields as 0/1 integers
    * themselves.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
