/*
 * Implements ReactionDao on a RoomDatabase. The three numbered adapter classes supply the insert,
 * delete and update SQL for whole Reaction objects. A shared statement updates the index and time
 * of reactions picked by ocid and sender. Every write asserts it is not in a suspending
 * transaction and runs between beginTransaction and endTransaction. It calls
 * setTransactionSuccessful only after the work returns, so a thrown exception rolls it back.
 * getReactionsByOCID reads matching rows back into Reaction objects, newest first.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.Reaction;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class ReactionDao_Impl implements ReactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reaction> __insertionAdapterOfReaction;

  private final EntityDeletionOrUpdateAdapter<Reaction> __deletionAdapterOfReaction;

  private final EntityDeletionOrUpdateAdapter<Reaction> __updateAdapterOfReaction;

  /**
   * One compiled UPDATE kept for reuse, which updateValues takes with acquire and hands back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValues;

  public ReactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReaction = new ReactionDao_Impl$1(this, __db);
    this.__deletionAdapterOfReaction = new ReactionDao_Impl$2(this, __db);
    this.__updateAdapterOfReaction = new ReactionDao_Impl$3(this, __db);
    this.__preparedStmtOfUpdateValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order is reaction_index, reaction_time, ocid, sender, which differs from
        // the method's argument order; the binds in updateValues map one to the other.
        final String _query = "UPDATE reaction SET reaction_index=?,reaction_time=? WHERE ocid=? and sender=?";
        return _query;
      }
    };
  }

  @Override
  public int delete(Reaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfReaction.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateValues(final String ocid, final String sender, final int reactionID,
      final long receivedOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValues.acquire();
    int _argIndex = 1;
    // reactionID fills reaction_index and receivedOn fills reaction_time. For example,
    // updateValues("a", "b", 3, 1000) sets reaction_index 3 and reaction_time 1000 on every row
    // whose ocid is a and sender is b.
    _stmt.bindLong(_argIndex, reactionID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, receivedOn);
    _argIndex = 3;
    // A null ocid or sender binds NULL, and since = NULL is never true in SQL, such a call changes
    // no rows.
    if (ocid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ocid);
    }
    _argIndex = 4;
    if (sender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sender);
    }
    // All binding happens before the transaction opens. The statement is released in finally,
    // after endTransaction, so it goes back for reuse even on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValues.release(_stmt);
    }
  }

  @Override
  public long insert(Reaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfReaction.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Reaction> getReactionsByOCID(final String OCID) {
    // Rows come back newest first by reaction_time, and rows with equal times have no set order.
    final String _sql = "SELECT * FROM REACTION WHERE ocid=? order by reaction_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ocid binds NULL, which matches no row, so the result is an empty list.
    if (OCID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, OCID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Indexes are found once before the loop. _cursorIndexOfReceivedOn points at reaction_time
      // and _cursorIndexOfReactionID at reaction_index.
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOcid = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "ocid");
      final int _cursorIndexOfSender = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceivedOn = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "reaction_time");
      final int _cursorIndexOfReactionID = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "reaction_index");
      final List<Reaction> _result = new ArrayList<Reaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reaction _item;
        _item = new Reaction();
        // id and reactionIndex are read with getInt and reactionTime with getLong. The text fields
        // stay null when their column is NULL.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOcid)) {
          _item.ocid = null;
        } else {
          _item.ocid = _cursor.getString(_cursorIndexOfOcid);
        }
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _item.sender = null;
        } else {
          _item.sender = _cursor.getString(_cursorIndexOfSender);
        }
        _item.reactionTime = _cursor.getLong(_cursorIndexOfReceivedOn);
        _item.reactionIndex = _cursor.getInt(_cursorIndexOfReactionID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed in finally even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(Reaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when no row has the Reaction's id.
      final int _total = __updateAdapterOfReaction.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Reaction> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure rolls back every row of it. The ids
      // come back in the list's order.
      final List<Long> _result = __insertionAdapterOfReaction.insertAndReturnIdsList(chats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no type-converter classes for this DAO.
    return Collections.emptyList();
  }
}
