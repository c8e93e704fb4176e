/*
 * Implements OneTimePrekeyDao on a RoomDatabase. The constructor builds an insertion adapter, a
 * deletion adapter, an update adapter and a shared delete-by-id statement, and the write methods
 * run through these. Each write opens a transaction, marks it successful only after the statement
 * returns, and ends it in finally, so a thrown exception rolls the write back. Reads acquire a
 * pooled RoomSQLiteQuery, run it with DBUtil.query, and close the cursor and release the query in
 * finally. Every method first asserts that it is not inside a suspending transaction.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.imbackend.database.entities.OneTimePreKey;

import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;




public final class OneTimePrekeyDao_Impl implements OneTimePrekeyDao {
   /**
    * Shared by every method and by the three adapters, which were given the same database.
    */
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertionAdapterOfOneTimePreKey;
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOneTimePreKey;
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfOneTimePreKey;
   /**
    * Reusable statement for deletePreKey. SharedSQLiteStatement hands out its single compiled
    * statement while that statement is free, and builds a new one when it is already in use.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeletePreKey;

   public OneTimePrekeyDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfOneTimePreKey = new OneTimePreKeyInsertionAdapter(this, __db);
      this.__deletionAdapterOfOneTimePreKey = new OneTimePreKeyDeletionAdapter(this, __db);
      this.__updateAdapterOfOneTimePreKey = new OneTimePreKeyUpdateAdapter(this, __db);
      this.__preparedStmtOfDeletePreKey = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE from one_time_prekey where pre_key_id=?";
         }
      };
   }

   /**
    * EXISTS always yields one row holding 0 or 1, so the usual result is false or true. Null comes
    * back only if the cursor has no row or that column is NULL.
    */
   public Boolean containsOneTimePreKey(int id) {
      String _sql = "SELECT EXISTS (SELECT 1 from one_time_prekey where pre_key_id=?)";
      // The second argument is the number of ? placeholders, one here.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         Boolean exists;
         if (_cursor.moveToFirst()) {
            Integer _tmp;
            if (_cursor.isNull(0)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getInt(0);
            }

            Integer _result = _tmp;
            if (_result != null) {
               // For example, a stored key gives 1, so true; an absent key gives 0, so false.
               exists = _result != 0;
               return exists;
            }
         }

         exists = null;
         return exists;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Deletes by id without needing a whole entity, using the same WHERE pre_key_id match as
    * delete(OneTimePreKey). It returns nothing, so callers cannot learn whether a row was removed.
    */
   public void deletePreKey(int id) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePreKey.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Releasing after endTransaction frees the shared statement so the next call can reuse
         // it.
         this.__preparedStmtOfDeletePreKey.release(_stmt);
      }
   }

   /**
    * Returns null both when no row matches and when the stored record is NULL, so a caller cannot
    * tell these two cases apart from the result.
    */
   public String getOneTimePrekeyRecord(int id) {
      String _sql = "SELECT record from one_time_prekey where pre_key_id=?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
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
    * All keys go in within one transaction, so either every row lands or none does. The returned
    * list holds one row id per input, in input order. A repeated pre_key_id replaces the earlier
    * row, including one earlier in the same list.
    */
   public List<Long> insertAll(List<OneTimePreKey> t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfOneTimePreKey.insertAndReturnIdsList(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   /**
    * Returns the number of rows removed: 1 when a row with the entity's preKeyID existed, 0
    * otherwise.
    */
   public int delete(OneTimePreKey t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__deletionAdapterOfOneTimePreKey.handle(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   /**
    * Returns the SQLite rowid of the new or replacing row.
    */
   public long insert(OneTimePreKey t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long rowId;
      try {
         rowId = this.__insertionAdapterOfOneTimePreKey.insertAndReturnId(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return rowId;
   }

   /**
    * Returns the number of rows changed, which is 0 when no row has the entity's preKeyID.
    */
   public int update(OneTimePreKey t) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__updateAdapterOfOneTimePreKey.handle(t);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   /**
    * Room asks for this list of type converters. It is empty because every column is bound as an
    * integer or a string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
